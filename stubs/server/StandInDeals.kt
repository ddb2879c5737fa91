// Stand-in for the game server (not rebuilt): the deals the stand-in players of Population play in
// challenges and tournaments — a whole deal dealt and played by the tables' bots by the rules of
// BeloteRules, the stand-in player at S (what counts is the N-S score) — and the replays of the
// challenge and tournament deals (GET rest/belote/replay/deals), whoever played them.
package stubs.server

import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse

/**
 * A deal a side played: its deal id, contract (ContractMapper's form), the side's score and the
 * deal as GameDataDTO once played, for its replay.
 */
class PlayedDeal(val dealId: Long, val contract: String?, val score: Int, val replay: Map<String, Any?>?)

object StandInDeals {
    /** [player] deals and plays a deal of [mode] ("belote" or "coinche") with three bots; its id is [dealId]. */
    fun play(state: StandInState, player: Account, mode: String, gameId: Long, dealId: Long, random: Random): PlayedDeal {
        val deck = newDeck().shuffled(random).toMutableList()
        val dealer = SEATS[random.nextInt(4)]
        val dealt = SEATS.associateWith { mutableListOf<String>() }
        val hands = SEATS.associateWith { mutableListOf<String>() }
        val order = generateSequence(nextSeat(dealer)) { nextSeat(it) }.take(4).toList()
        val auctions = mutableListOf<String>()
        fun give(seat: String, cards: List<String>) { dealt.getValue(seat) += cards; hands.getValue(seat) += cards }
        fun give(seat: String, count: Int) = give(seat, List(count) { deck.removeAt(0) })
        val bots = listOf("N", "E", "W").associateWith { state.createAccount("bot", "Lancelot ") }
        fun replay(contract: String?, declarer: String?, tricks: List<Map<String, Any?>>, flipped: String?, scoreSN: Int, scoreEW: Int) = mapOf(
            "game" to mapOf(
                "id" to gameId, "creationDate" to System.currentTimeMillis(),
                "playerN" to playerJson(bots.getValue("N")), "playerE" to playerJson(bots.getValue("E")),
                "playerS" to playerJson(player), "playerW" to playerJson(bots.getValue("W")), "cardSkin" to null,
                "backCardSkin" to null, "playerPosition" to "S", "scoreSN" to scoreSN, "scoreEW" to scoreEW,
                "level" to 0, "mode" to mode, "type" to "training", "finished" to true, "scoreToReach" to 0,
            ),
            "deal" to mapOf(
                "id" to dealId, "index" to 0, "creationDate" to System.currentTimeMillis(), "cardsN" to dealt["N"],
                "cardsE" to dealt["E"], "cardsS" to dealt["S"], "cardsW" to dealt["W"], "scoreSN" to scoreSN,
                "scoreEW" to scoreEW, "dealer" to dealer, "declarer" to declarer, "auctions" to auctions.toList(),
                "contract" to contract, "tricks" to tricks, "bids" to emptyList<Any>(), "flippedCard" to flipped,
                "finished" to true,
            ),
            "previousScoresSN" to listOf(scoreSN), "previousScoresEW" to listOf(scoreEW),
            "timestamp" to System.currentTimeMillis(),
        )

        // The auctions, as the tables' bots make them
        var flipped: String? = null
        val taken: Pair<String, String>? = if (mode == "belote") {
            order.forEach { give(it, 5) }
            val turned = deck.removeAt(0)
            flipped = turned
            var taker: Pair<String, String>? = null
            for (round in 1..2) {
                for (seat in order) {
                    val suit = if (round == 1) turned[1] else "SHDC".firstOrNull { it != turned[1] && Bot.take(hands.getValue(seat), it) != "P" }
                    val auction = suit?.let { Bot.take(hands.getValue(seat), it) } ?: "P"
                    auctions += auction
                    if (auction != "P") { taker = seat to auction; break }
                }
                if (taker != null) break
            }
            taker?.also { (declarer, _) ->
                order.forEach { seat -> if (seat == declarer) give(seat, listOf(turned) + List(2) { deck.removeAt(0) }) else give(seat, 3) }
            }
        } else {
            order.forEach { give(it, 8) }
            var taker: Pair<String, String>? = null
            for (seat in order) {
                val auction = Bot.bid(hands.getValue(seat), taker != null)
                auctions += auction
                if (auction != "P") taker = seat to auction
            }
            while (taker != null && auctions.takeLastWhile { it == "P" }.size < 3) auctions += "P"
            taker
        }
        val (declarer, contract) = taken ?: return PlayedDeal(dealId, null, 0, replay(null, null, emptyList(), flipped, 0, 0))

        // The eight tricks
        val trump = Trump(contract.split("-").let { if (it[0].toIntOrNull() != null) it[1] else it[0] })
        val points = mutableMapOf("NS" to 0, "EW" to 0)
        val tricks = mutableListOf<Map<String, Any?>>()
        val winners = mutableListOf<String>()
        var opener = nextSeat(dealer)
        repeat(8) { index ->
            val cards = mutableListOf<String>()
            var seat = opener
            repeat(4) {
                val card = Bot.play(trump, hands.getValue(seat), seat, opener, cards)
                hands.getValue(seat) -= card
                cards += card
                seat = nextSeat(seat)
            }
            val winner = trump.winner(opener, cards)
            val value = cards.sumOf { trump.points(it) } + if (index == 7) 10 else 0
            val team = if (winner in "NS") "NS" else "EW"
            points[team] = points.getValue(team) + value
            winners += team
            tricks += mapOf("index" to index, "openingPlayer" to opener, "openingCard" to cards[0], "card2" to cards[1],
                "card3" to cards[2], "card4" to cards[3], "winner" to winner, "value" to value)
            opener = winner
        }
        val bid = contract.split("-")[0].toIntOrNull()
        val (scoreSN, scoreEW, _) = dealScore(points, declarer, bid, 1, winners.distinct().singleOrNull())
        return PlayedDeal(dealId, contract, scoreSN, replay(contract, declarer, tricks, flipped, scoreSN, scoreEW))
    }
}

/**
 * GET rest/belote/replay/deals?deal&game&player&type of a challenge or tournament game: the deals
 * played in it (the one asked for, or all), as GameReplayDTO {deals: [GameDataDTO]}. Training
 * replays are left to the game routes.
 */
object ReplayRoutes : Router {
    override fun route(call: Call): MockResponse? {
        call.match("GET", "rest/belote/replay/deals") ?: return null
        val type = call.query("type")
        if (type != "challenge" && type != "tournament") return null
        call.requireUser()
        val gameId = call.query("game")?.toLongOrNull() ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing game")
        val deals = (if (type == "challenge") ChallengeRoutes.dealsOfGame(call.state, gameId) else TournamentRoutes.dealsOfGame(call.state, gameId))
            ?: throw StandInError(404, "GAME_NOT_FOUND", "NOT_FOUND", "no $type game $gameId")
        val dealId = call.query("deal")?.toLongOrNull()
        return json(mapOf("deals" to deals.filter { dealId == null || it.dealId == dealId }.mapNotNull { it.replay }))
    }
}
