// Stand-in for the game server (not rebuilt): challenges (rest/challenges/*, the challenge
// statistics public/players/stats/challenge; a challenge is given up through belote_game_quit, which
// the game routes hand on to surrender).
// It keeps the challenges the users send and accept; each side plays its deals in a game of its
// own (the same table as the training game), and a stand-in player of Population accepts the
// challenges sent to it and plays its deal each time its opponent has played one. History, deal
// history and statistics come from what was played; each change is sent as challenge_update.
package stubs.server

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse

class StandInChallenge(
    val id: Long,
    val sender: Account,
    val receiver: Account,
    val bet: Int,
    val gain: Int,
    val mode: String,
    val nbDeals: Int,
    /** Each side's game, by player id. */
    val games: Map<Long, Long>,
) {
    val creationDate = System.currentTimeMillis()
    val endDate = creationDate + 7 * 24 * 3600 * 1000L
    /** invitation_sent, in_progress, finished, surrender or cancel (ChallengeStatusMapper). */
    var status = "invitation_sent"
    var winner: Long? = null
    val deals = mutableMapOf<Long, MutableList<PlayedDeal>>()

    fun opponentOf(playerId: Long) = if (playerId == sender.id) receiver else sender
    fun dealsOf(playerId: Long): List<PlayedDeal> = deals[playerId].orEmpty()
    fun scoreOf(playerId: Long) = dealsOf(playerId).sumOf { it.score }
    fun isOpen() = status == "invitation_sent" || status == "in_progress"
}

object ChallengeRoutes : Router {
    /** The challenge levels (GameTreeLevelItemDTO); a test may raise their required level. */
    var levels = listOf(
        challengeLevel(1, 100, 180, requiredLevel = 1),
        challengeLevel(2, 500, 900, requiredLevel = 5),
    )
    const val DEALS_TO_PLAY = 3

    private class Book {
        val challenges = mutableListOf<StandInChallenge>()
        val ids = AtomicLong(700_000)
        val gameIds = AtomicLong(500_000)
    }

    private val books = WeakHashMap<StandInState, Book>()
    private fun book(state: StandInState) = synchronized(books) { books.getOrPut(state) { Book() } }

    fun challengeLevel(level: Int, bet: Int, gain: Int, requiredLevel: Int) = mapOf(
        "displayText" to "$bet", "enabled" to true, "gain" to gain, "bet" to bet, "level" to level,
        "requiredLevel" to requiredLevel, "displayLevel" to level, "nbDealToPlay" to DEALS_TO_PLAY,
    )

    /** GameTreeDTO.challenge (and lancelotChallenge, the same levels against the bot). */
    fun tree(): Map<String, Any?> = mapOf("enabled" to true, "items" to levels)

    override fun route(call: Call): MockResponse? =
        call.match("GET", "rest/challenges/type")?.let { call.requireUser(); json(mapOf("challengeOnlyFriends" to false)) }
            ?: call.match("GET", "rest/challenges/badges")?.let { json(badges(call, call.requireUser())) }
            ?: call.match("GET", "rest/challenges/opponents/random")?.let { randomOpponent(call) }
            ?: call.match("POST", "rest/challenges/invite")?.let { invite(call) }
            ?: call.match("GET", "rest/challenges/detail/{id}")?.let { detail(call, it["id"]) }
            ?: call.match("GET", "rest/challenges/history/deals/{id}")?.let { dealHistory(call, it["id"]) }
            ?: call.match("GET", "rest/challenges/history/{opponent}")?.let { history(call, it["opponent"]) }
            ?: call.match("POST", "rest/challenges/{id}/accept")?.let { accept(call, it["id"]) }
            ?: call.match("DELETE", "rest/challenges/{id}")?.let { decline(call, it["id"]) }
            ?: call.match("GET", "rest/challenges/{type}")?.let { list(call, it["type"]) }
            ?: call.match("GET", "public/players/stats/challenge")?.let { stats(call) }

    // region answers

    /** ChallengeDetailDTO as [viewer] sees it. */
    private fun detailJson(c: StandInChallenge, viewerId: Long): Map<String, Any?> {
        val opponentId = c.opponentOf(viewerId).id
        return mapOf(
            "id" to c.id, "creationDate" to c.creationDate, "endDate" to c.endDate, "status" to c.status,
            "mode" to c.mode, "bet" to c.bet, "gain" to c.gain, "winner" to c.winner,
            "gamePlayer" to c.games[viewerId], "gameOpponent" to c.games[opponentId],
            "scorePlayer" to c.scoreOf(viewerId), "scoreOpponent" to c.scoreOf(opponentId),
            "gameStatusPlayer" to gameStatus(c, viewerId), "gameStatusOpponent" to gameStatus(c, opponentId),
            "nbDealsToPlay" to c.nbDeals,
        )
    }

    /** GameStatusDTO of a side: none of its deals played, some, or all. */
    private fun gameStatus(c: StandInChallenge, playerId: Long) = when (c.dealsOf(playerId).size) {
        0 -> "not_played"
        in 1 until c.nbDeals -> "in_progress"
        else -> "finished"
    }

    /** ChallengeDTO of [viewer] and [opponent]: their challenges newest first (none for a suggestion). */
    private fun pairJson(book: Book, viewer: Account, opponent: Account): Map<String, Any?> {
        val pair = book.challenges.filter { it.games.keys == setOf(viewer.id, opponent.id) }.sortedByDescending { it.id }
        val sender = pair.firstOrNull()?.sender ?: viewer
        val receiver = if (sender.id == viewer.id) opponent else viewer
        return mapOf(
            "sender" to playerJson(sender), "receiver" to playerJson(receiver),
            "nbWinSender" to pair.count { it.winner == sender.id }, "nbWinReceiver" to pair.count { it.winner == receiver.id },
            "challengeDetails" to pair.map { detailJson(it, viewer.id) },
        )
    }

    /** The challenges waiting for [user]: invitations received and deals to play. */
    private fun badges(call: Call, user: Account): Map<String, Any?> {
        val waiting = synchronized(call.state) {
            book(call.state).challenges.count {
                it.games.containsKey(user.id) && (it.status == "invitation_sent" && it.receiver.id == user.id ||
                    it.status == "in_progress" && it.dealsOf(user.id).size < it.nbDeals)
            }
        }
        return mapOf("nbFollowedChallengesBadge" to 0, "nbGlobalChallengesBadge" to waiting)
    }

    /**
     * ChallengeResponseDTO. The global list holds the user's opponents, latest challenge first, then
     * a few stand-in players of about the user's level to challenge; the followed list (friends)
     * is empty, the stand-in having no friends.
     */
    private fun list(call: Call, type: String?): MockResponse? {
        if (type != "global" && type != "followed" && type != "both") return null
        val user = call.requireUser()
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val size = call.query("size")?.toIntOrNull() ?: 20
        val players = Population.of(call.state)
        val global = synchronized(call.state) {
            val book = book(call.state)
            val opponents = book.challenges.filter { it.games.containsKey(user.id) }.sortedByDescending { it.id }
                .map { it.opponentOf(user.id) }.distinctBy { it.id }
            val suggestions = players.filter { p -> opponents.none { it.id == p.id } }
                .sortedBy { Math.abs(it.level - user.level) }.take(SUGGESTIONS)
            (opponents + suggestions).map { pairJson(book, user, it) }
        }
        fun group(items: List<Map<String, Any?>>) =
            mapOf("items" to items.drop(offset).take(size), "offset" to offset, "totalSize" to items.size)
        val badges = badges(call, user)
        return json(
            mapOf(
                "globalChallenges" to if (type != "followed") group(global) else null,
                "followedChallenges" to if (type != "global") group(emptyList()) else null,
                "nbGlobalChallengesBadge" to badges["nbGlobalChallengesBadge"],
                "nbFollowedChallengesBadge" to badges["nbFollowedChallengesBadge"],
            ),
        )
    }

    /** PlayerDTO of a stand-in player to challenge for `bet`, one the user has no open challenge with. */
    private fun randomOpponent(call: Call): MockResponse = json(playerJson(freeOpponent(call, call.requireUser())))

    private fun freeOpponent(call: Call, user: Account): Account {
        val players = Population.of(call.state)
        return synchronized(call.state) {
            val busy = book(call.state).challenges.filter { it.isOpen() && it.games.containsKey(user.id) }.map { it.opponentOf(user.id).id }
            players.filter { it.id !in busy }.randomOrNull()
        } ?: throw StandInError(404, "NO_OPPONENT_FOUND", "NOT_FOUND", "no opponent free")
    }

    /**
     * ChallengeInviteDTO {bet, gain, mode, receiver, random} -> ChallengeDTO of the pair (random: the
     * server picks a free opponent). Each side gets its game; the bet is taken from the sender now
     * and from the receiver when it accepts.
     */
    private fun invite(call: Call): MockResponse {
        val user = call.requireUser()
        val bet = call.long("bet").toInt()
        val level = levels.firstOrNull { (it["bet"] as Int) == bet }
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "no challenge level with bet $bet")
        if (user.coins < bet) throw StandInError(400, "INSUFFICIENT_CREDIT", "BAD_REQUEST", "not enough coins")
        val receiverId = call.long("receiver")
        val receiver = if (call.body["random"] == true) freeOpponent(call, user) else synchronized(call.state) { call.state.accounts[receiverId] }
            ?: throw StandInError(404, "PLAYER_NOT_FOUND", "NOT_FOUND", "no player $receiverId")
        val book = book(call.state)
        val challenge = synchronized(call.state) {
            user.coins -= bet
            StandInChallenge(
                book.ids.incrementAndGet(), user, receiver, bet, level["gain"] as Int, call.string("mode"), DEALS_TO_PLAY,
                mapOf(user.id to book.gameIds.incrementAndGet(), receiver.id to book.gameIds.incrementAndGet()),
            ).also { book.challenges += it }
        }
        log("challenge ${challenge.id}: ${user.id} invites ${receiver.id} for $bet")
        if (Population.isStandIn(call.state, receiver)) accept(call.state, challenge)
        notify(call.state, challenge, except = user.id)
        return json(synchronized(call.state) { pairJson(book, user, receiver) })
    }

    /** A player of the server (a stand-in, or a test) invites [to]; returns the challenge. */
    fun inviteFrom(state: StandInState, from: Account, to: Account, bet: Int = levels.first()["bet"] as Int, mode: String = "belote"): StandInChallenge {
        val book = book(state)
        val challenge = synchronized(state) {
            from.coins -= bet
            StandInChallenge(
                book.ids.incrementAndGet(), from, to, bet, levels.first { it["bet"] == bet }["gain"] as Int, mode, DEALS_TO_PLAY,
                mapOf(from.id to book.gameIds.incrementAndGet(), to.id to book.gameIds.incrementAndGet()),
            ).also { book.challenges += it }
        }
        notify(state, challenge, except = from.id)
        return challenge
    }

    private fun challengeOf(call: Call, id: String?, user: Account): StandInChallenge {
        val challenge = synchronized(call.state) { book(call.state).challenges.firstOrNull { it.id.toString() == id } }
        if (challenge == null || !challenge.games.containsKey(user.id)) {
            throw StandInError(404, "CHALLENGE_NOT_FOUND", "NOT_FOUND", "no challenge $id")
        }
        return challenge
    }

    private fun detail(call: Call, id: String?): MockResponse {
        val user = call.requireUser()
        val challenge = challengeOf(call, id, user)
        return json(synchronized(call.state) { detailJson(challenge, user.id) })
    }

    /** GameDealHistoryDTO: the deals each side played (DealHistoryDTO {contract, id, score}). */
    private fun dealHistory(call: Call, id: String?): MockResponse {
        val user = call.requireUser()
        val challenge = challengeOf(call, id, user)
        fun deals(playerId: Long) = challenge.dealsOf(playerId).map { mapOf("contract" to it.contract, "id" to it.dealId, "score" to it.score) }
        return json(synchronized(call.state) {
            mapOf("gameDetailsPlayer" to deals(user.id), "gameDetailsOpponent" to deals(challenge.opponentOf(user.id).id))
        })
    }

    /** ChallengeHistoryDTO: the user's challenges against [opponentId], newest first. */
    private fun history(call: Call, opponentId: String?): MockResponse {
        val user = call.requireUser()
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val size = call.query("size")?.toIntOrNull() ?: 10
        val items = synchronized(call.state) {
            book(call.state).challenges.filter { it.games.containsKey(user.id) && it.opponentOf(user.id).id.toString() == opponentId }
                .sortedByDescending { it.id }.map { detailJson(it, user.id) }
        }
        return json(mapOf("items" to items.drop(offset).take(size), "offset" to offset, "totalSize" to items.size))
    }

    private fun accept(call: Call, id: String?): MockResponse {
        val user = call.requireUser()
        val challenge = challengeOf(call, id, user)
        if (challenge.receiver.id != user.id || challenge.status != "invitation_sent") {
            throw StandInError(400, "CHALLENGE_NOT_PENDING", "BAD_REQUEST", "challenge $id is not an invitation to ${user.id}")
        }
        if (user.coins < challenge.bet) throw StandInError(400, "INSUFFICIENT_CREDIT", "BAD_REQUEST", "not enough coins")
        accept(call.state, challenge)
        notify(call.state, challenge, except = user.id)
        return success()
    }

    private fun accept(state: StandInState, challenge: StandInChallenge) = synchronized(state) {
        challenge.receiver.coins -= challenge.bet
        challenge.status = "in_progress"
        log("challenge ${challenge.id} accepted")
    }

    /** Deletes an invitation (sent or received): cancelled, the sender's bet given back. */
    private fun decline(call: Call, id: String?): MockResponse {
        val user = call.requireUser()
        val challenge = challengeOf(call, id, user)
        synchronized(call.state) {
            if (challenge.status != "invitation_sent") {
                throw StandInError(400, "CHALLENGE_NOT_PENDING", "BAD_REQUEST", "challenge $id is not an invitation")
            }
            challenge.status = "cancel"
            challenge.sender.coins += challenge.bet
        }
        notify(call.state, challenge, except = user.id)
        return success()
    }

    /** [user] gives up the challenge of its game [gameId]; false when no open challenge has it. */
    fun surrender(state: StandInState, user: Account, gameId: Long): Boolean {
        val challenge = synchronized(state) {
            book(state).challenges.firstOrNull { it.games[user.id] == gameId && it.status == "in_progress" }?.also {
                it.status = "surrender"
                finish(it, it.opponentOf(user.id).id)
            }
        } ?: return false
        log("challenge ${challenge.id} surrendered by ${user.id}")
        notify(state, challenge, except = user.id)
        return true
    }

    /** PagedResultDTO<ChallengeStatsItemDTO>: per opponent of `player`, the finished challenges won and lost. */
    private fun stats(call: Call): MockResponse {
        val playerId = call.query("player")?.toLongOrNull()
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing player")
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val size = call.query("size")?.toIntOrNull() ?: 10
        val items = synchronized(call.state) {
            book(call.state).challenges.filter { it.games.containsKey(playerId) && it.winner != null }
                .groupBy { it.opponentOf(playerId) }
                .map { (opponent, done) ->
                    mapOf(
                        "opponent" to playerJson(opponent), "nbVictories" to done.count { it.winner == playerId },
                        "nbLosses" to done.count { it.winner != playerId },
                    )
                }
        }
        return json(mapOf("items" to items.drop(offset).take(size), "offset" to offset, "totalSize" to items.size, "playerPosition" to null))
    }

    /** ChallengeStatsDTO of [playerId]: its challenges won and lost. */
    fun statsOf(state: StandInState, playerId: Long): Map<String, Any?> = synchronized(state) {
        val done = book(state).challenges.filter { it.games.containsKey(playerId) && it.winner != null }
        mapOf("victories" to done.count { it.winner == playerId }, "defeats" to done.count { it.winner != playerId })
    }

    /** ChallengeDTO of [viewer] and [player], if they have challenged each other. */
    fun pairOf(state: StandInState, viewer: Account, player: Account): Map<String, Any?>? = synchronized(state) {
        val book = book(state)
        if (book.challenges.none { it.games.keys == setOf(viewer.id, player.id) }) null else pairJson(book, viewer, player)
    }

    // endregion

    // region deals

    /** The challenge that game [gameId] belongs to, if any. */
    fun ofGame(state: StandInState, gameId: Long): StandInChallenge? =
        synchronized(state) { book(state).challenges.firstOrNull { gameId in it.games.values } }

    /** The table of [user]'s game [gameId] in an open challenge: (mode, deals to play), else null. */
    fun table(state: StandInState, user: Account, gameId: Long): Pair<String, Int>? =
        ofGame(state, gameId)?.takeIf { it.games[user.id] == gameId && it.isOpen() }?.let { it.mode to it.nbDeals }

    /** The deals played in game [gameId], if it is a challenge's. */
    fun dealsOfGame(state: StandInState, gameId: Long): List<PlayedDeal>? = ofGame(state, gameId)?.let { c ->
        synchronized(state) { c.dealsOf(c.games.entries.first { it.value == gameId }.key).toList() }
    }

    /**
     * A deal of game [gameId] was played: it is added to its side; a stand-in opponent then plays
     * its deal of the same rank, and once both sides have played all their deals, the higher total
     * wins.
     */
    fun dealPlayed(state: StandInState, gameId: Long, deal: PlayedDeal) {
        val challenge = ofGame(state, gameId) ?: return
        val player = challenge.games.entries.first { it.value == gameId }.key
        synchronized(state) {
            if (challenge.status != "in_progress" && challenge.status != "invitation_sent") return
            challenge.deals.getOrPut(player) { mutableListOf() } += deal
            val opponent = challenge.opponentOf(player)
            if (Population.isStandIn(state, opponent) && challenge.dealsOf(opponent.id).size < challenge.dealsOf(player).size) {
                val opponentGame = challenge.games.getValue(opponent.id)
                challenge.deals.getOrPut(opponent.id) { mutableListOf() } +=
                    StandInDeals.play(state, opponent, challenge.mode, opponentGame, book(state).ids.incrementAndGet(), Random(deal.dealId))
            }
            if (challenge.status == "in_progress" && challenge.games.keys.all { challenge.dealsOf(it).size >= challenge.nbDeals }) {
                challenge.status = "finished"
                val (a, b) = challenge.sender to challenge.receiver
                finish(challenge, if (challenge.scoreOf(a.id) >= challenge.scoreOf(b.id)) a.id else b.id)
            }
        }
        log("challenge ${challenge.id}: deal ${deal.dealId} of $player scored ${deal.score}")
        notify(state, challenge, except = null)
    }

    /** The winner takes the gain. */
    private fun finish(challenge: StandInChallenge, winnerId: Long) {
        challenge.winner = winnerId
        (if (challenge.sender.id == winnerId) challenge.sender else challenge.receiver).coins += challenge.gain
    }

    // endregion

    /** challenge_update {challenge: ChallengeDTO} to each player of [challenge] (but [except]). */
    private fun notify(state: StandInState, challenge: StandInChallenge, except: Long?) {
        for (player in listOf(challenge.sender, challenge.receiver)) {
            if (player.id == except || Population.isStandIn(state, player)) continue
            val data = synchronized(state) { pairJson(book(state), player, challenge.opponentOf(player.id)) }
            StandInServer.send(player.id, "challenge_update", mapOf("challenge" to data))
        }
    }

    private const val SUGGESTIONS = 5
}
