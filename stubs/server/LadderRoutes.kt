// Stand-in for the game server (not rebuilt): the global ladder (GET rest/players/ladder, a
// PagedResultDTO<LadderDTO> by period) ranked from the players' experience, over the stand-in
// players of Population, who also fill the challenge and tournament lists.
package stubs.server

import java.util.WeakHashMap
import kotlin.random.Random

/** The stand-in players of a server instance, made on first need (seeded, so each run has the same). */
object Population {
    const val SIZE = 120
    private val players = WeakHashMap<StandInState, List<Account>>()

    fun of(state: StandInState): List<Account> = synchronized(state) {
        players.getOrPut(state) {
            val random = Random(SIZE)
            (1..SIZE).map {
                state.createAccount("authenticated", "Joueur").apply {
                    level = 1 + random.nextInt(30)
                    xp = random.nextInt(100 * level)
                }
            }
        }
    }

    fun isStandIn(state: StandInState, account: Account) = of(state).any { it.id == account.id }

    /** The experience of every level reached plus [Account.xp] (a level takes 100 × its number). */
    fun totalXp(account: Account) = 50 * (account.level - 1) * account.level + account.xp
}

object LadderRoutes : Router {
    /** The share of their experience the stand-in players won in each period (the rest earlier). */
    private val periodShare = mapOf("DAY" to 0.02, "WEEK" to 0.1, "MONTH" to 0.3, "YEAR" to 0.8, "EVER" to 1.0)

    override fun route(call: Call) =
        call.match("GET", "rest/players/ladder")?.let { ladder(call) }

    /**
     * The page at `offset` of the players ranked by their score in `period` (only the user with
     * `followers`, the stand-in having no friends); an offset of -1 asks for the page centred on
     * the user.
     */
    private fun ladder(call: Call): okhttp3.mockwebserver.MockResponse {
        val user = call.requireUser()
        val period = call.query("period") ?: "EVER"
        val share = periodShare[period] ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "period $period")
        val size = call.query("size")?.toIntOrNull() ?: 50
        Population.of(call.state)
        val ranked = synchronized(call.state) {
            call.state.accounts.values
                .filter { it.type != "bot" && (call.query("followers") != "true" || it.id == user.id) }
                .map { it to score(call.state, it, share) }
                .sortedWith(compareByDescending<Pair<Account, Int>> { it.second }.thenBy { it.first.id })
        }
        val userIndex = ranked.indexOfFirst { it.first.id == user.id }
        val asked = call.query("offset")?.toIntOrNull() ?: 0
        val offset = if (asked < 0) maxOf(0, userIndex - size / 2) else asked
        val items = ranked.drop(offset).take(size).mapIndexed { i, (account, score) ->
            mapOf("clientPlayer" to playerJson(account), "score" to score, "rank" to offset + i + 1)
        }
        return json(mapOf("items" to items, "offset" to offset, "totalSize" to ranked.size, "playerPosition" to userIndex + 1))
    }

    /** A stand-in player's score in a period is its share of its experience; a user won all of its own lately. */
    private fun score(state: StandInState, account: Account, share: Double): Int =
        if (Population.isStandIn(state, account)) (Population.totalXp(account) * share).toInt() else Population.totalXp(account)
}
