// Stand-in for the game server (not rebuilt): training tables of the user and three bots, in
// Belote or Coinche. POST rest/belote/game creates a game and its deal (with a gameId: the next
// deal once the last one ended); on the client's belote_game_ready (socket, or POST
// rest/belote/ready) the deal's events go out with increasing step: game_start, the dealing, each
// turn's game_current_player and game_player_timer (the user's timer once the client asks for it
// with belote_game_timer), the auctions, game_contract, the cards, game_trick, game_deal_end, and
// game_end (after unlocked_subtype when a level opens) once a team reaches the score to reach. The
// user's auctions and cards are echoed; a turn the user lets run out is played for the user
// (autoPlay 1, then 2 while it goes on). Multiplayer tables (made by MatchmakingRoutes) are the
// same game with type multiplayer, the other seats held by stand-in players: the bet is taken when
// the table is made, the gain paid to a winner; the user's emotes are echoed to the table.
// A challenge's or a tournament's game (its id given by ChallengeRoutes or TournamentRoutes) is
// played at the same table, one deal per visit, until its deals are all played; each deal played
// is handed back to them.
package stubs.server

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse

class GameRoutes(private val state: StandInState, private val events: EventRoutes) : Router {
    private companion object {
        const val MAX_AUTO_PLAYS = 3
    }

    /** Points a team must reach to win the game. */
    @Volatile var scoreToReach = 1001
    /** How long a bot thinks before its auction or card (its timer shows the turn's 10 s). */
    @Volatile var botDelayMs = 700L
    /** The user's turn: when it runs out, the table plays for the user. */
    @Volatile var userTurnMs = 15_000L
    /** The next this many cards played over HTTP answer a server error (a test's switch). */
    @Volatile var cardErrors = 0
    /** Shuffles the decks (a seeded one gives the same deals again). */
    @Volatile var random: Random = Random.Default

    /** The client's game actions received (belote_game_ready, …_quit, …_leave …), in order. */
    val received: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private val table = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in table") }
    private val games = mutableMapOf<Long, Game>()
    private var lastId = 0L

    init {
        listOf("belote_game_ready", "belote_game_timer", "belote_game_auction", "belote_game_card",
            "belote_game_quit", "belote_game_leave", "belote_game_emote").forEach { type ->
            events.handlers[type] = { user, data -> table.execute { action(user, type, data.orEmpty()) } }
        }
    }

    override fun route(call: Call): MockResponse? {
        call.match("POST", "rest/belote/game")?.let { return onTable { createOrGet(call.requireUser(), call.body) } }
        // A training table paid with its bet (GameCreationTrainingDTO): a new game, the bet taken
        call.match("POST", "rest/training/game")?.let {
            val user = call.requireUser()
            return onTable { user.coins -= (call.body["bet"] as Number).toInt(); createOrGet(user, call.body - "gameId") }
        }
        call.match("POST", "rest/belote/game/status")?.let {
            val user = call.requireUser()
            return success(onTable { game(user, call.body)?.finished == false })
        }
        call.match("POST", "rest/belote/game/json")?.let {
            val user = call.requireUser()
            val deal = (call.body["dealId"] as? Number)?.toLong()
            val game = onTable { games.values.lastOrNull { it.user.id == user.id && it.deal.id == deal } }
                ?: throw StandInError(404, "GAME_NOT_FOUND", "NOT_FOUND", "no deal $deal")
            return json(mapOf("gameJson" to Json.write(onTable { gameData(game) })))
        }
        call.match("GET", "rest/belote/replay/list")?.let {
            val user = call.requireUser()
            return json(onTable { dealComparison(user) })
        }
        call.match("GET", "rest/belote/replay/deals")?.let {
            val user = call.requireUser()
            return json(mapOf("deals" to onTable { replays(user, call.query("game"), call.query("deal"), call.query("player")) }))
        }
        val action = call.match("POST", "rest/belote/{action}")?.get("action") ?: return null
        val type = mapOf("ready" to "belote_game_ready", "timer" to "belote_game_timer",
            "auction" to "belote_game_auction", "card" to "belote_game_card", "quit" to "belote_game_quit",
            "leave" to "belote_game_leave", "emote" to "belote_game_emote")[action] ?: return null
        val user = call.requireUser()
        if (type == "belote_game_card" && cardErrors > 0) cardErrors--.also { throw StandInError(500, "INTERNAL", "INTERNAL_SERVER_ERROR", "card refused") }
        table.execute { action(user, type, call.body) }
        return success()
    }

    fun shutdown() = table.shutdownNow()

    private fun <T> onTable(block: () -> T): T = table.submit(block).get()

    // Games and deals

    private inner class Game(
        val id: Long, val user: Account, val level: Int, val mode: String, val bots: Map<String, Account>,
        val type: String = "training", val bet: Int = 0, val gain: Int = 0, val dealsToPlay: Int? = null,
    ) {
        val creationDate = System.currentTimeMillis()
        var scoreSN = 0
        var scoreEW = 0
        val previousSN = mutableListOf<Int>()
        val previousEW = mutableListOf<Int>()
        var finished = false
        var step = 0
        var autoPlays = 0
        lateinit var deal: Deal
        val played = mutableListOf<Deal>()

        fun newDeal(dealer: String, index: Int) {
            deal = Deal(++lastId, index, dealer, random)
        }
    }

    private class Trick(val index: Int, val opener: String) {
        val cards = mutableListOf<String>()
        var winner: String? = null
        var value: Int? = null
    }

    private class Deal(val id: Long, val index: Int, val dealer: String, random: Random) {
        val creationDate = System.currentTimeMillis()
        val deck = newDeck().shuffled(random).toMutableList()
        /** Every card each seat received, and what it still holds. */
        val dealt = SEATS.associateWith { mutableListOf<String>() }
        val hands = SEATS.associateWith { mutableListOf<String>() }
        var flipped: String? = null
        val auctions = mutableListOf<String>()
        var round = 1
        var contract: String? = null
        var declarer: String? = null
        var highest: String? = null
        var highestBy: String? = null
        var multiplier = 1
        val tricks = mutableListOf<Trick>()
        var started = false
        var finished = false
        /** Whose turn it is; the number of the turn (a late timer or bot move of an old turn does nothing). */
        var turn: String? = null
        var turnId = 0
        var timerSent = false
        /** Once ended: the deal as played (GameDataDTO) and, for the comparison, Lancelot's play of the same cards. */
        var replay: Map<String, Any?>? = null
        var scoreOfUser = 0
        var lancelot: Map<String, Any?>? = null
        var scoreOfLancelot = 0

        fun trump() = Trump(contract!!.split("-").let { if (it[0].toIntOrNull() != null || it[0] == "capot") it[1] else it[0] })

        fun give(seat: String, count: Int): List<String> = List(count) { deck.removeAt(0) }.also {
            dealt.getValue(seat) += it
            hands.getValue(seat) += it
        }
    }

    /**
     * A multiplayer table of [user] (seat S) and [players] (N, E, W) at [level]: the bet is taken
     * from the user's coins. Returns the ids of the game and its deal.
     */
    fun createMultiplayer(user: Account, level: Int, mode: String, bet: Int, gain: Int, players: Map<String, Account>): Pair<Long, Long> = onTable {
        user.coins -= bet
        Game(++lastId, user, level, mode, players, "multiplayer", bet, gain)
            .also { games[it.id] = it; it.newDeal("E", 0) }.let { it.id to it.deal.id }
    }

    /** The user's multiplayer game that is not finished, as GameRecoveryDTO, or null. */
    fun unfinishedMultiplayer(user: Account): Map<String, Any?>? = onTable {
        games.values.lastOrNull { it.user.id == user.id && it.type == "multiplayer" && !it.finished }?.let {
            mapOf("gameId" to it.id, "gain" to it.gain, "bet" to it.bet, "type" to it.type, "mode" to it.mode, "level" to it.level)
        }
    }

    private fun game(user: Account, body: Map<String, Any?>): Game? =
        (body["gameId"] as? Number)?.toLong()?.let { games[it] }?.takeIf { it.user.id == user.id }

    /** GameCreationDTO -> GameDataDTO: a new game, or the game asked for with its next deal. */
    private fun createOrGet(user: Account, body: Map<String, Any?>): MockResponse {
        val asked = body["gameId"] as? Number
        val game = if (asked == null) {
            val bots = listOf("N", "E", "W").associateWith { state.createAccount("bot", "Lancelot ") }
            Game(++lastId, user, (body["level"] as? Number)?.toInt() ?: 1, body["mode"] as? String ?: "belote", bots)
                .also { games[it.id] = it; it.newDeal("E", 0) }
        } else {
            game(user, body) ?: body["type"].let { type ->
                val id = asked.toLong()
                val table = when (type) {
                    "challenge" -> ChallengeRoutes.table(state, user, id)
                    "tournament" -> TournamentRoutes.table(state, user, id)
                    else -> null
                }
                table?.let { (mode, deals) ->
                    val bots = listOf("N", "E", "W").associateWith { state.createAccount("bot", "Lancelot ") }
                    Game(id, user, 0, mode, bots, type as String, dealsToPlay = deals).also { games[it.id] = it; it.newDeal("E", 0) }
                }
            } ?: throw StandInError(404, "GAME_NOT_FOUND", "NOT_FOUND", "no game $asked")
        }
        if (game.deal.finished && !game.finished) game.newDeal(nextSeat(game.deal.dealer), game.deal.index + 1)
        log("game ${game.id} deal ${game.deal.id} for ${user.id}")
        return json(gameData(game))
    }

    private fun gameData(game: Game): Map<String, Any?> {
        val deal = game.deal
        val seat = { s: String -> if (s == "S") playerJson(game.user) else playerJson(game.bots.getValue(s)) }
        return mapOf(
            "game" to mapOf(
                "id" to game.id, "creationDate" to game.creationDate, "playerN" to seat("N"),
                "playerE" to seat("E"), "playerS" to seat("S"), "playerW" to seat("W"), "cardSkin" to null,
                "backCardSkin" to null, "playerPosition" to "S", "scoreSN" to game.scoreSN,
                "scoreEW" to game.scoreEW, "level" to game.level, "mode" to game.mode, "type" to game.type,
                "finished" to game.finished, "scoreToReach" to scoreToReach,
            ),
            "deal" to mapOf(
                "id" to deal.id, "index" to deal.index, "creationDate" to deal.creationDate,
                "cardsN" to deal.dealt["N"], "cardsE" to deal.dealt["E"], "cardsS" to deal.dealt["S"],
                "cardsW" to deal.dealt["W"],
                "scoreSN" to deal.tricks.filter { it.winner in listOf("N", "S") }.sumOf { it.value ?: 0 },
                "scoreEW" to deal.tricks.filter { it.winner in listOf("E", "W") }.sumOf { it.value ?: 0 },
                "dealer" to deal.dealer, "declarer" to deal.declarer, "auctions" to deal.auctions,
                "contract" to deal.contract, "tricks" to deal.tricks.map { trickJson(it) }, "bids" to emptyList<Any>(),
                "flippedCard" to deal.flipped, "finished" to deal.finished,
            ),
            "previousScoresSN" to game.previousSN, "previousScoresEW" to game.previousEW,
            "timestamp" to System.currentTimeMillis(),
        )
    }

    private fun trickJson(trick: Trick) = mapOf(
        "index" to trick.index, "openingPlayer" to trick.opener, "openingCard" to trick.cards.getOrNull(0),
        "card2" to trick.cards.getOrNull(1), "card3" to trick.cards.getOrNull(2), "card4" to trick.cards.getOrNull(3),
        "winner" to trick.winner, "value" to trick.value,
    )

    /** Sends a game event: its data carries the step and the current game and deal. */
    private fun Game.send(type: String, data: Map<String, Any?> = emptyMap()) =
        events.send(user.id, type, data + mapOf("step" to ++step, "gameId" to id, "dealId" to deal.id, "type" to this.type))

    // The client's actions (socket messages or their HTTP fallback)

    private fun action(user: Account, type: String, data: Map<String, Any?>) {
        received += type
        if (type == "belote_game_quit" && data["type"] == "challenge") {
            (data["gameId"] as? Number)?.let { ChallengeRoutes.surrender(state, user, it.toLong()) }
        }
        val game = game(user, data) ?: return log("$type of ${user.id} for no game of theirs: $data")
        val deal = game.deal
        // A give-up from the recovery popup names no deal
        val otherDeal = (data["dealId"] as? Number)?.toLong() != deal.id && !(type == "belote_game_quit" && data["dealId"] == null)
        if (otherDeal || game.finished) return log("$type for another deal: $data")
        when (type) {
            "belote_game_ready" -> ready(game)
            "belote_game_timer" -> if (deal.turn == "S" && !deal.timerSent) {
                deal.timerSent = true
                timer(game, "S", userTurnMs)
                val turnId = deal.turnId
                table.schedule({ if (deal.turnId == turnId) autoPlay(game) }, userTurnMs, TimeUnit.MILLISECONDS)
            }
            "belote_game_auction" -> if (deal.turn == "S" && deal.contract == null) {
                game.autoPlays = 0
                auction(game, "S", data["value"] as String, 0)
            }
            "belote_game_card" -> if (deal.turn == "S" && deal.contract != null) {
                game.autoPlays = 0
                card(game, "S", data["value"] as String, 0)
            }
            "belote_game_quit" -> { game.finished = true; deal.turnId++ }
            "belote_game_leave" -> log("${user.id} left game ${game.id}")
            // Immediate: the step stays the game's last one
            "belote_game_emote" -> events.send(user.id, "game_emote", mapOf("emote" to data["emote"], "key" to data["key"],
                "position" to "S", "step" to game.step, "gameId" to game.id, "dealId" to deal.id, "type" to game.type))
        }
    }

    private fun ready(game: Game) {
        val deal = game.deal
        game.send("game_start")
        if (deal.started) return deal.turn?.let { prompt(game, it) } ?: Unit
        deal.started = true
        // Belote: 3 then 2 cards each and a card turned up; Coinche: 3, 2 and 3 cards each
        var seat = nextSeat(deal.dealer)
        val first = SEATS.associateWith { listOf<String>() }.toMutableMap()
        repeat(4) { first[seat] = deal.give(seat, if (game.mode == "belote") 5 else 8); seat = nextSeat(seat) }
        if (game.mode == "belote") deal.flipped = deal.deck.removeAt(0)
        distribution(game, first, deal.flipped)
        prompt(game, nextSeat(deal.dealer))
    }

    private fun distribution(game: Game, cards: Map<String, List<String>>, flipped: String?) = game.send(
        "game_distribution",
        mapOf("dealer" to game.deal.dealer, "cardsN" to cards["N"], "cardsE" to cards["E"], "cardsS" to cards["S"],
            "cardsW" to cards["W"], "flippedCard" to flipped),
    )

    private fun timer(game: Game, seat: String, length: Long) {
        val now = System.currentTimeMillis()
        game.send("game_player_timer", mapOf("position" to seat, "startDate" to now, "endDate" to now + length))
    }

    /** Gives [seat] the turn: a bot answers after its delay, the user once the client starts its timer. */
    private fun prompt(game: Game, seat: String) {
        val deal = game.deal
        deal.turn = seat
        deal.timerSent = false
        val turnId = ++deal.turnId
        game.send("game_current_player", mapOf("position" to seat))
        if (seat == "S") return
        timer(game, seat, 10_000)
        table.schedule({ if (deal.turnId == turnId) botMove(game, seat) }, botDelayMs, TimeUnit.MILLISECONDS)
    }

    private fun botMove(game: Game, seat: String) {
        val deal = game.deal
        val hand = deal.hands.getValue(seat)
        when {
            deal.contract != null -> card(game, seat, Bot.play(deal.trump(), hand, seat, currentOpener(deal), currentTrick(deal)), 0)
            game.mode == "belote" -> {
                val suit = if (deal.round == 1) deal.flipped!![1] else "SHDC".firstOrNull { it != deal.flipped!![1] && Bot.take(hand, it) != "P" }
                auction(game, seat, suit?.let { Bot.take(hand, it) } ?: "P", 0)
            }
            else -> auction(game, seat, Bot.bid(hand, deal.highest != null), 0)
        }
    }

    private fun autoPlay(game: Game) {
        val deal = game.deal
        game.autoPlays++
        // A multiplayer table puts out a player whose turn ran out three times in a row
        if (game.type == "multiplayer" && game.autoPlays > MAX_AUTO_PLAYS) {
            game.finished = true
            deal.turnId++
            return events.send(game.user.id, "game_kicked_player", mapOf("position" to "S", "reason" to "timer_expiration",
                "step" to game.step, "gameId" to game.id, "dealId" to deal.id, "type" to game.type))
        }
        val autoPlay = if (game.autoPlays == 1) 1 else 2
        if (deal.contract == null) auction(game, "S", "P", autoPlay)
        else card(game, "S", Bot.play(deal.trump(), deal.hands.getValue("S"), "S", currentOpener(deal), currentTrick(deal)), autoPlay)
    }

    // Auctions

    private fun auction(game: Game, seat: String, value: String, autoPlay: Int) {
        val deal = game.deal
        deal.turnId++
        deal.turn = null
        deal.auctions += value
        game.send("game_auction", mapOf("auction" to value, "position" to seat, "autoPlay" to autoPlay))
        when {
            value == "P" -> Unit
            value == "coinche" -> deal.multiplier = 2
            value == "surcoinche" -> deal.multiplier = 4
            else -> { deal.highest = value; deal.highestBy = seat; deal.multiplier = 1 }
        }
        val passes = deal.auctions.takeLastWhile { it == "P" }.size
        if (game.mode == "belote") {
            if (value != "P") return contract(game, seat, value)
            if (passes < 4 * deal.round) return prompt(game, nextSeat(seat))
            if (deal.round == 1) { deal.round = 2; return prompt(game, nextSeat(seat)) }
            return endDeal(game, null)
        }
        when {
            value == "surcoinche" || (deal.highest != null && passes == 3) -> {
                val contract = deal.highest!! + mapOf(2 to "-coinche", 4 to "-surcoinche", 1 to "")[deal.multiplier]
                contract(game, deal.highestBy!!, contract)
            }
            deal.highest == null && passes == 4 -> endDeal(game, null)
            else -> prompt(game, nextSeat(seat))
        }
    }

    private fun contract(game: Game, declarer: String, contract: String) {
        val deal = game.deal
        deal.contract = contract
        deal.declarer = declarer
        game.send("game_contract", mapOf("contract" to contract, "declarer" to declarer))
        if (game.mode == "belote") {
            // The taker gets the turned-up card and 2 more, the others 3 each
            val rest = mutableMapOf<String, List<String>>()
            var seat = nextSeat(deal.dealer)
            repeat(4) {
                rest[seat] = if (seat == declarer) {
                    deal.dealt.getValue(seat) += deal.flipped!!
                    deal.hands.getValue(seat) += deal.flipped!!
                    listOf(deal.flipped!!) + deal.give(seat, 2)
                } else deal.give(seat, 3)
                seat = nextSeat(seat)
            }
            distribution(game, rest, null)
        }
        deal.tricks += Trick(0, nextSeat(deal.dealer))
        prompt(game, nextSeat(deal.dealer))
    }

    // Cards and tricks

    private fun currentTrick(deal: Deal) = deal.tricks.last().cards

    private fun currentOpener(deal: Deal) = deal.tricks.last().opener

    private fun card(game: Game, seat: String, card: String, autoPlay: Int) {
        val deal = game.deal
        val trick = deal.tricks.last()
        val hand = deal.hands.getValue(seat)
        if (card !in deal.trump().legalCards(hand, seat, trick.opener, trick.cards)) {
            return log("card $card of $seat refused: not playable on ${trick.cards} with $hand")
        }
        deal.turnId++
        deal.turn = null
        hand -= card
        trick.cards += card
        game.send("game_card", mapOf("card" to card, "position" to seat, "autoPlay" to autoPlay))
        if (trick.cards.size < 4) return prompt(game, nextSeat(seat))
        val trump = deal.trump()
        trick.winner = trump.winner(trick.opener, trick.cards)
        trick.value = trick.cards.sumOf { trump.points(it) } + if (trick.index == 7) 10 else 0
        game.send("game_trick", mapOf("trick" to trickJson(trick)))
        if (trick.index == 7) return endDeal(game, trump)
        deal.tricks += Trick(trick.index + 1, trick.winner!!)
        prompt(game, trick.winner!!)
    }

    // Ends

    private fun endDeal(game: Game, trump: Trump?) {
        val deal = game.deal
        deal.finished = true
        deal.turnId++
        val (scoreSN, scoreEW, status) = if (trump == null) Triple(0, 0, "pass") else {
            val points = mapOf(
                "NS" to deal.tricks.filter { it.winner in listOf("N", "S") }.sumOf { it.value!! },
                "EW" to deal.tricks.filter { it.winner in listOf("E", "W") }.sumOf { it.value!! },
            )
            val allBy = deal.tricks.map { if (it.winner in listOf("N", "S")) "NS" else "EW" }.distinct().singleOrNull()
            val bid = deal.contract!!.split("-")[0].let { if (it == "capot") 170 else it.toIntOrNull() }
            dealScore(points, deal.declarer!!, bid, deal.multiplier, allBy)
        }
        game.scoreSN += scoreSN
        game.scoreEW += scoreEW
        game.previousSN += scoreSN
        game.previousEW += scoreEW
        game.finished = game.dealsToPlay?.let { game.previousSN.size >= it }
            ?: (maxOf(game.scoreSN, game.scoreEW) >= scoreToReach && game.scoreSN != game.scoreEW)
        deal.replay = gameData(game)
        deal.scoreOfUser = scoreSN
        if (trump != null) lancelotDeal(game, trump)
        game.played += deal
        val played = PlayedDeal(deal.id, deal.contract, scoreSN, deal.replay)
        if (game.type == "challenge") ChallengeRoutes.dealPlayed(state, game.id, played)
        if (game.type == "tournament") TournamentRoutes.dealPlayed(state, game.id, played)
        if (game.finished) unlock(game)
        game.send("game_deal_end",
            mapOf("scoreSN" to scoreSN, "scoreEW" to scoreEW, "gameFinished" to game.finished, "status" to status))
        if (game.finished) endGame(game)
    }

    /** A won game at the user's highest training level opens the next one (unlocked_subtype). */
    private fun unlock(game: Game) {
        val user = game.user
        if (game.type != "training" || game.scoreSN < game.scoreEW || game.level != user.unlockedTrainingLevel) return
        @Suppress("UNCHECKED_CAST")
        val levels = (HomeRoutes.gameTree(user)["training"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>
        if (levels.none { it["level"] == user.unlockedTrainingLevel + 1 }) return
        user.unlockedTrainingLevel++
        val item = (HomeRoutes.gameTree(user)["training"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>
        events.send(user.id, "unlocked_subtype",
            mapOf("unlockedSubType" to item.single { it["level"] == user.unlockedTrainingLevel }, "type" to "training"))
    }

    /**
     * game_end: the final scores, the user's XP before and after (50 for a win, 10 else) and coins
     * (a multiplayer win pays the gain).
     */
    private fun endGame(game: Game) {
        val user = game.user
        val previous = xpJson(user)
        val won = game.scoreSN > game.scoreEW
        val gain = if (game.type == "multiplayer" && won) game.gain else null
        user.coins += gain ?: 0
        user.xp += if (won) 50 else 10
        while (user.xp >= 100 * user.level) { user.xp -= 100 * user.level; user.level++ }
        game.send("game_end", mapOf(
            "scoreSN" to game.scoreSN, "scoreEW" to game.scoreEW,
            "xp" to mapOf("currentXp" to xpJson(user), "previousXp" to previous),
            "coins" to user.coins, "gain" to gain, "displayGuestPopup" to false, "betterThanLancelot" to false,
        ))
        log("game ${game.id} ended ${game.scoreSN} - ${game.scoreEW}")
        SocialRoutes.gamePlayed(state, user, game.mode, game.scoreSN > game.scoreEW)
    }

    // Comparison and replays of the deals played (training and multiplayer tables)

    /**
     * Lancelot's deal for the comparison: the same cards and contract, Lancelot at S and the bots
     * around, played by the bots' rules; the deal as GameDataDTO and Lancelot's team's score.
     */
    private fun lancelotDeal(game: Game, trump: Trump) {
        val deal = game.deal
        val hands = SEATS.associateWith { deal.dealt.getValue(it).toMutableList() }
        val tricks = mutableListOf<Trick>()
        var opener = nextSeat(deal.dealer)
        repeat(8) { index ->
            val trick = Trick(index, opener)
            var seat = opener
            repeat(4) {
                val card = Bot.play(trump, hands.getValue(seat), seat, opener, trick.cards)
                hands.getValue(seat) -= card
                trick.cards += card
                seat = nextSeat(seat)
            }
            trick.winner = trump.winner(opener, trick.cards)
            trick.value = trick.cards.sumOf { trump.points(it) } + if (index == 7) 10 else 0
            tricks += trick
            opener = trick.winner!!
        }
        val points = listOf("NS", "EW").associateWith { team -> tricks.filter { it.winner!! in team }.sumOf { it.value!! } }
        val allBy = tricks.map { if (it.winner!! in "NS") "NS" else "EW" }.distinct().singleOrNull()
        val bid = deal.contract!!.split("-")[0].let { if (it == "capot") 170 else it.toIntOrNull() }
        val (scoreSN, scoreEW, _) = dealScore(points, deal.declarer!!, bid, deal.multiplier, allBy)
        deal.scoreOfLancelot = scoreSN
        val data = gameData(game)
        @Suppress("UNCHECKED_CAST")
        deal.lancelot = data + ("deal" to (data["deal"] as Map<String, Any?> + mapOf(
            "tricks" to tricks.map { trickJson(it) }, "scoreSN" to scoreSN, "scoreEW" to scoreEW)))
    }

    /** GameDealHistoryDTO: the deals of the user's last game with a contract, the user's and Lancelot's. */
    private fun dealComparison(user: Account): Map<String, Any?> {
        val deals = games.values.lastOrNull { it.user.id == user.id && it.played.isNotEmpty() }?.played.orEmpty()
            .filter { it.lancelot != null }
        return mapOf(
            "gameDetailsPlayer" to deals.map { mapOf("contract" to it.contract, "id" to it.id, "score" to it.scoreOfUser) },
            "gameDetailsOpponent" to deals.map { mapOf("contract" to it.contract, "id" to it.id, "score" to it.scoreOfLancelot) },
        )
    }

    /** The replays (GameDataDTO) of a game's deals, or of the deal asked for: the user's play, or Lancelot's (player 0). */
    private fun replays(user: Account, gameId: String?, dealId: String?, player: String?): List<Map<String, Any?>> {
        val game = gameId?.toLongOrNull()?.let { games[it] }?.takeIf { it.user.id == user.id } ?: return emptyList()
        return game.played.filter { dealId.isNullOrEmpty() || it.id == dealId.toLongOrNull() }
            .mapNotNull { if (player == "0") it.lancelot else it.replay }
    }
}
