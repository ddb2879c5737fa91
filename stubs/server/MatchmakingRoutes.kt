// Stand-in for the game server (not rebuilt): the multiplayer levels and their matchmaking.
// POST rest/belote/matchmaking/subscribe (MatchmakingSubscribeDTO) seats the user (S) at a table of
// the level asked for when the user's coins cover its bet (else INSUFFICIENT_CREDIT); stand-in
// players of Population then take the other seats one by one (matchmaking_manage_player), and a
// full table gets matchmaking_finished, then matchmaking_game_ready with the game GameRoutes made
// for it (type multiplayer). POST .../unsubscribe takes the user out while the seats fill (success
// false once the game is made). GET rest/belote/recovery: the user's multiplayer game that is not
// finished (GameRecoveryDTO), else 204. With maintenance on, a subscription is ended by
// matchmaking_kicked (game_mode_maintenance).
package stubs.server

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse

class MatchmakingRoutes(private val state: StandInState, private val events: EventRoutes, private val game: GameRoutes) : Router {
    companion object {
        /** The multiplayer levels (GameTreeLevelItemDTO): bet and gain in coins. */
        val levels = listOf(
            level(1, "Débutant", 100, 180, 1),
            level(2, "Confirmé", 500, 900, 1),
            level(3, "Expert", 2500, 4500, 1),
            level(4, "Maître", 10000, 18000, 10),
        )

        private fun level(level: Int, text: String, bet: Int, gain: Int, requiredLevel: Int) = mapOf(
            "displayText" to text, "enabled" to true, "gain" to gain, "bet" to bet, "level" to level,
            "requiredLevel" to requiredLevel, "displayLevel" to level, "nbDealToPlay" to null,
        )

        /** GameTreeDTO.multiplayer. */
        fun tree(): Map<String, Any?> = mapOf("enabled" to true, "items" to levels)
    }

    /** Time between two seats taken. */
    @Volatile var seatDelayMs = 800L
    /** The multiplayer mode in maintenance: subscriptions are ended by matchmaking_kicked. */
    @Volatile var maintenance = false

    private class Table(val user: Account, val level: Map<String, Any?>, val mode: String) {
        val seats = linkedMapOf("S" to user)
    }

    private val filler = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in matchmaking") }
    /** The table each subscribed user waits at. */
    private val waiting = mutableMapOf<Long, Table>()

    override fun route(call: Call): MockResponse? =
        call.match("POST", "rest/belote/matchmaking/subscribe")?.let { subscribe(call.requireUser(), call.body) }
            ?: call.match("POST", "rest/belote/matchmaking/unsubscribe")?.let {
                val user = call.requireUser()
                success(synchronized(waiting) { waiting.remove(user.id) != null })
            }
            ?: call.match("GET", "rest/belote/recovery")?.let {
                game.unfinishedMultiplayer(call.requireUser())?.let { json(it) } ?: noContent()
            }

    fun shutdown() = filler.shutdownNow()

    private fun subscribe(user: Account, body: Map<String, Any?>): MockResponse {
        val level = levels.firstOrNull { it["level"] == (body["gameLevel"] as? Number)?.toInt() }
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "no multiplayer level ${body["gameLevel"]}")
        if (user.coins < level["bet"] as Int) {
            throw StandInError(403, "INSUFFICIENT_CREDIT", "FORBIDDEN", "${user.coins} coins for a bet of ${level["bet"]}")
        }
        val table = Table(user, level, body["mode"] as? String ?: "belote")
        synchronized(waiting) { waiting[user.id] = table }
        log("matchmaking of ${user.id} at level ${level["level"]}")
        filler.execute { seat(table, "S") }
        return success()
    }

    /** Announces [seat] of [table] taken, and fills the next one after the delay. */
    private fun seat(table: Table, seat: String): Unit = synchronized(waiting) {
        val user = table.user
        if (waiting[user.id] !== table) return
        if (maintenance) {
            waiting.remove(user.id)
            return events.send(user.id, "matchmaking_kicked", mapOf("reason" to "game_mode_maintenance"))
        }
        if (seat != "S") {
            val taken = table.seats.values.map { it.id }
            table.seats[seat] = Population.of(state).filter { it.id !in taken }.random()
        }
        events.send(user.id, "matchmaking_manage_player",
            mapOf("player" to playerJson(table.seats.getValue(seat)), "position" to seat, "added" to true))
        val next = listOf("S", "N", "E", "W").getOrNull(listOf("S", "N", "E", "W").indexOf(seat) + 1)
        if (next != null) {
            filler.schedule({ seat(table, next) }, seatDelayMs, TimeUnit.MILLISECONDS)
            return
        }
        waiting.remove(user.id)
        events.send(user.id, "matchmaking_finished", mapOf("players" to table.seats.mapValues { playerJson(it.value) }))
        val (gameId, dealId) = game.createMultiplayer(user, table.level["level"] as Int, table.mode, table.level["bet"] as Int,
            table.level["gain"] as Int, table.seats - "S")
        events.send(user.id, "matchmaking_game_ready",
            mapOf("step" to 0, "gameId" to gameId, "dealId" to dealId, "type" to "multiplayer"))
    }
}
