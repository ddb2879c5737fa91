// Stand-in for the game server (not rebuilt): tournaments (rest/tournament/*). One tournament of
// each type and mode is open at a time, with stand-in players of Population taking part; a user
// subscribes (paying the bet) and gets a game in which it plays the tournament's deals one by one
// on the same table as the training game. Ladders, deal ladders, details and history are computed
// from the deals played. A tournament ends at its end date, or when a test ends it (finish): its
// rewards are paid by rank and the next one of its type opens.
package stubs.server

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.MockResponse

class TournamentEntry(val account: Account, val gameId: Long) {
    val deals = mutableListOf<PlayedDeal>()
    val score get() = deals.sumOf { it.score }
}

class StandInTournament(
    val id: Long,
    val type: String,
    val mode: String,
    val startDate: Long,
    val nbDeals: Int,
    /** The tournament's deals (TournamentDealDTO.id), the same ranks for every player. */
    val dealIds: List<Long>,
) {
    val endDate = startDate + 24 * 3600 * 1000L
    val subscriptionDate = endDate - 3600 * 1000L
    val entries = mutableListOf<TournamentEntry>()
    var finished = false

    fun entryOf(playerId: Long) = entries.firstOrNull { it.account.id == playerId }

    /** The entries best score first (then earliest subscribed). */
    fun ranking() = entries.sortedWith(compareByDescending<TournamentEntry> { it.score }.thenBy { entries.indexOf(it) })
    fun rankOf(entry: TournamentEntry) = ranking().indexOf(entry) + 1
}

object TournamentRoutes : Router {
    const val BET = 100
    const val DEALS_TO_PLAY = 4
    /** How many stand-in players take part in a new tournament. */
    const val STAND_IN_PLAYERS = 60

    /** TournamentRewardDTO {start, end (-1: and beyond), gain, scale}. */
    val rewards = listOf(
        mapOf("start" to 1, "end" to 1, "gain" to 2000, "scale" to "coins"),
        mapOf("start" to 2, "end" to 2, "gain" to 1000, "scale" to "coins"),
        mapOf("start" to 3, "end" to 3, "gain" to 500, "scale" to "coins"),
        mapOf("start" to 4, "end" to 10, "gain" to 200, "scale" to "coins"),
    )

    private class Book {
        val tournaments = mutableListOf<StandInTournament>()
        val ids = AtomicLong(800_000)
        val gameIds = AtomicLong(600_000)
    }

    private val books = WeakHashMap<StandInState, Book>()
    private fun book(state: StandInState) = synchronized(books) { books.getOrPut(state) { Book() } }

    override fun route(call: Call): MockResponse? =
        call.match("POST", "rest/tournament/subscribe")?.let { subscribe(call) }
            ?: call.match("GET", "rest/tournament/ladder/deal")?.let { dealLadder(call) }
            ?: call.match("GET", "rest/tournament/ladder")?.let { ladder(call) }
            ?: call.match("GET", "rest/tournament/history")?.let { history(call) }
            ?: call.match("GET", "rest/tournament/detail/{id}/deals")?.let { deals(call, it["id"], null) }
            ?: call.match("GET", "rest/tournament/detail/{id}/{player}/deals")?.let { deals(call, it["id"], it["player"]) }
            ?: call.match("GET", "rest/tournament/{id}/info")?.let { info(call, it["id"]) }
            ?: call.match("GET", "rest/tournament/{type}/{mode}")?.let { current(call, it["type"]!!, it["mode"]!!) }

    // region tournaments

    /** The open tournament of [type] and [mode] (the one whose end date has come is ended first). */
    fun open(state: StandInState, type: String, mode: String): StandInTournament {
        val players = Population.of(state)
        val book = book(state)
        synchronized(state) {
            book.tournaments.filter { !it.finished && it.endDate <= System.currentTimeMillis() }.forEach { finish(state, it) }
            book.tournaments.firstOrNull { it.type == type && it.mode == mode && !it.finished }?.let { return it }
            val tournament = StandInTournament(
                book.ids.incrementAndGet(), type, mode, System.currentTimeMillis(), DEALS_TO_PLAY,
                (1..DEALS_TO_PLAY).map { book.ids.incrementAndGet() },
            )
            // Stand-in players have already played some of its deals
            val random = kotlin.random.Random(tournament.id)
            players.shuffled(random).take(STAND_IN_PLAYERS).forEachIndexed { i, player ->
                val entry = TournamentEntry(player, book.gameIds.incrementAndGet())
                repeat(i % (DEALS_TO_PLAY + 1)) {
                    entry.deals += StandInDeals.play(state, player, mode, entry.gameId, book.ids.incrementAndGet(), random)
                }
                tournament.entries += entry
            }
            book.tournaments += tournament
            log("tournament ${tournament.id} ($type, $mode) open")
            return tournament
        }
    }

    /** Ends [tournament]: each player of a rewarded rank gets its gain; the next one of its type opens on demand. */
    fun finish(state: StandInState, tournament: StandInTournament) = synchronized(state) {
        if (tournament.finished) return
        tournament.finished = true
        tournament.ranking().forEachIndexed { i, entry ->
            rewardOf(i + 1)?.let { entry.account.coins += it }
        }
        log("tournament ${tournament.id} finished")
    }

    private fun rewardOf(rank: Int) = rewards.firstOrNull {
        rank >= it["start"] as Int && (it["end"] == -1 || rank <= it["end"] as Int)
    }?.get("gain") as Int?

    /** The tournament [gameId] is played in, and its entry. */
    fun ofGame(state: StandInState, gameId: Long): Pair<StandInTournament, TournamentEntry>? = synchronized(state) {
        book(state).tournaments.firstNotNullOfOrNull { t -> t.entries.firstOrNull { it.gameId == gameId }?.let { t to it } }
    }

    /** The table of [user]'s game [gameId] in an open tournament: (mode, deals to play), else null. */
    fun table(state: StandInState, user: Account, gameId: Long): Pair<String, Int>? =
        ofGame(state, gameId)?.takeIf { (t, entry) -> entry.account.id == user.id && !t.finished }?.let { (t, _) -> t.mode to t.nbDeals }

    /** The deals played in game [gameId], if it is a tournament's. */
    fun dealsOfGame(state: StandInState, gameId: Long): List<PlayedDeal>? =
        ofGame(state, gameId)?.let { (_, entry) -> synchronized(state) { entry.deals.toList() } }

    /** A deal of game [gameId] was played: it counts for its player's next deal of the tournament. */
    fun dealPlayed(state: StandInState, gameId: Long, deal: PlayedDeal) {
        val (tournament, entry) = ofGame(state, gameId) ?: return
        synchronized(state) {
            if (tournament.finished || entry.deals.size >= tournament.nbDeals) return
            entry.deals += deal
        }
        log("tournament ${tournament.id}: deal ${deal.dealId} of ${entry.account.id} scored ${deal.score}")
    }

    // endregion

    // region answers

    /** TournamentPlayerDTO of [entry]. */
    private fun playerJson(tournament: StandInTournament, entry: TournamentEntry) = mapOf(
        "gameId" to entry.gameId,
        "gamesStatus" to when (entry.deals.size) {
            0 -> "not_played"
            in 1 until tournament.nbDeals -> "in_progress"
            else -> "finished"
        },
        "id" to entry.account.id, "nbDealsPlayed" to entry.deals.size, "nbParticipants" to tournament.entries.size,
        "rank" to tournament.rankOf(entry), "score" to entry.score,
        "status" to if (tournament.finished || entry.deals.size >= tournament.nbDeals) "finished" else "started",
    )

    /** TournamentInfoDTO as [user] sees it; a first tournament of a series leads to its final. */
    private fun infoJson(state: StandInState, tournament: StandInTournament, user: Account): Map<String, Any?> {
        val isFinal = tournament.type.endsWith(FINAL)
        return synchronized(state) {
            mapOf(
                "id" to tournament.id, "startDate" to tournament.startDate, "endDate" to tournament.endDate,
                "subscriptionDate" to tournament.subscriptionDate, "startEvent" to tournament.startDate,
                "endEvent" to tournament.endDate, "type" to tournament.type, "mode" to tournament.mode,
                "nextDate" to tournament.endDate, "bet" to BET, "bestReward" to rewards.first()["gain"],
                "label" to null, "icon" to null, "nbDealsToPlay" to tournament.nbDeals, "rewards" to rewards,
                "tournamentPlayer" to tournament.entryOf(user.id)?.let { playerJson(tournament, it) },
                "group" to mapOf(
                    "index" to if (isFinal) 1 else 0, "size" to 2, "nextTournamentPrice" to BET,
                    "nextTournamentDiscount" to 0,
                    "nextTournamentType" to if (isFinal) tournament.type else tournament.type + FINAL,
                ),
            )
        }
    }

    private fun current(call: Call, type: String, mode: String): MockResponse {
        val user = call.requireUser()
        return json(infoJson(call.state, open(call.state, type, mode), user))
    }

    private fun tournamentOf(call: Call, id: String?): StandInTournament =
        synchronized(call.state) { book(call.state).tournaments.firstOrNull { it.id.toString() == id } }
            ?: throw StandInError(404, "TOURNAMENT_NOT_FOUND", "NOT_FOUND", "no tournament $id")

    private fun info(call: Call, id: String?): MockResponse {
        val user = call.requireUser()
        return json(infoJson(call.state, tournamentOf(call, id), user))
    }

    /** TournamentSubscribeDTO {type, mode} -> TournamentPlayerDTO; the bet is paid once. */
    private fun subscribe(call: Call): MockResponse {
        val user = call.requireUser()
        val tournament = open(call.state, call.string("type"), call.string("mode"))
        val entry = synchronized(call.state) {
            tournament.entryOf(user.id) ?: run {
                if (user.coins < BET) throw StandInError(400, "INSUFFICIENT_CREDIT", "BAD_REQUEST", "not enough coins")
                user.coins -= BET
                TournamentEntry(user, book(call.state).gameIds.incrementAndGet()).also { tournament.entries += it }
            }
        }
        log("tournament ${tournament.id}: ${user.id} subscribed, game ${entry.gameId}")
        return json(synchronized(call.state) { playerJson(tournament, entry) })
    }

    /** PagedResultDTO of a ranked list; an offset of -1 asks for the page centred on the user. */
    private fun page(call: Call, items: List<Map<String, Any?>>, userIndex: Int): MockResponse {
        val size = call.query("size")?.toIntOrNull() ?: 50
        val asked = call.query("offset")?.toIntOrNull() ?: 0
        val offset = if (asked < 0) maxOf(0, userIndex - size / 2) else asked
        return json(mapOf("items" to items.drop(offset).take(size), "offset" to offset, "totalSize" to items.size,
            "playerPosition" to userIndex + 1))
    }

    /** PagedResultDTO<TournamentLadderDTO>: the players by total score. */
    private fun ladder(call: Call): MockResponse {
        val user = call.requireUser()
        val tournament = tournamentOf(call, call.query("tournament"))
        val ranking = synchronized(call.state) { tournament.ranking() }
        val items = ranking.mapIndexed { i, entry ->
            mapOf("clientPlayer" to playerJson(entry.account), "rank" to i + 1, "score" to entry.score,
                "nbDealsPlayed" to entry.deals.size, "nbDealsToPlay" to tournament.nbDeals)
        }
        return page(call, items, ranking.indexOfFirst { it.account.id == user.id })
    }

    /** PagedResultDTO<TournamentDealLadderDTO>: one deal's results, those who have not played it last. */
    private fun dealLadder(call: Call): MockResponse {
        val user = call.requireUser()
        val tournament = tournamentOf(call, call.query("tournament"))
        val rank = tournament.dealIds.indexOf(call.query("deal")?.toLongOrNull())
        if (rank < 0) throw StandInError(404, "DEAL_NOT_FOUND", "NOT_FOUND", "no deal ${call.query("deal")}")
        val rows = synchronized(call.state) {
            tournament.entries.map { it to it.deals.getOrNull(rank) }
                .sortedWith(compareByDescending<Pair<TournamentEntry, PlayedDeal?>> { it.second != null }.thenByDescending { it.second?.score ?: 0 })
        }
        val items = rows.mapIndexed { i, (entry, deal) ->
            mapOf("contract" to deal?.contract, "clientPlayer" to playerJson(entry.account), "game" to entry.gameId,
                "deal" to (deal?.dealId ?: 0L), "score" to (deal?.score ?: 0), "rank" to i + 1, "finished" to (deal != null))
        }
        return page(call, items, rows.indexOfFirst { it.first.account.id == user.id })
    }

    /** List<TournamentDealDTO>: the deals [playerId] (the user by default) played, with its rank on each. */
    private fun deals(call: Call, id: String?, playerId: String?): MockResponse {
        val user = call.requireUser()
        val tournament = tournamentOf(call, id)
        val items = synchronized(call.state) {
            val entry = tournament.entryOf(playerId?.toLongOrNull() ?: user.id) ?: return@synchronized emptyList()
            entry.deals.mapIndexed { k, deal ->
                val played = tournament.entries.mapNotNull { it.deals.getOrNull(k) }
                mapOf("contract" to deal.contract, "id" to tournament.dealIds[k], "nbPlayers" to played.size,
                    "rank" to 1 + played.count { it.score > deal.score }, "score" to deal.score)
            }
        }
        return json(items)
    }

    /** PagedResultDTO<TournamentHistoryDTO>: the finished tournaments of the type and mode the user played. */
    private fun history(call: Call): MockResponse {
        val user = call.requireUser()
        val items = synchronized(call.state) {
            book(call.state).tournaments
                .filter { it.finished && it.mode == call.query("mode") && it.type == call.query("type") && it.entryOf(user.id) != null }
                .sortedByDescending { it.startDate }
                .map {
                    val entry = it.entryOf(user.id)!!
                    mapOf("tournamentId" to it.id, "startDate" to it.startDate, "rank" to it.rankOf(entry),
                        "score" to entry.score, "type" to if (it.type.endsWith(FINAL)) 1 else 0)
                }
        }
        return page(call, items, -1)
    }

    // endregion

    private const val FINAL = "_final"
}
