// Stand-in for the game server (not rebuilt): players among themselves — statistics
// (rest/players/{id}/stats), who follows whom (rest/followers/*), the search by name, the players
// of a list of Facebook ids (POST public/players), the referral progress (rest/users/godfather) —
// and the daily quests, their season and the "victory" achievement (rest/bonus/quest*,
// rest/achievement/{id}) with their events quest, quest_season, achievement and user_refresh.
// Statistics, quests and achievement move on with the games played, which the game routes report
// through gamePlayed.
package stubs.server

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.MockResponse

/** The games a player played, by mode ("belote" or "coinche"). */
class PlayedGames {
    val played = mutableMapOf("belote" to 0, "coinche" to 0)
    val won = mutableMapOf("belote" to 0, "coinche" to 0)
    /** Wins in a row, all modes. */
    var streak = 0
    fun playedAll() = played.values.sum()
    fun wonAll() = won.values.sum()
}

/** A quest: what it counts (a game, a win, a game of one mode), its progress and reward. */
class StandInQuest(
    val id: Long,
    val goal: String,
    val target: Int,
    val gain: Int,
    val questPoints: Int,
    /** Whether a game counts: (mode, won) -> Boolean. */
    val counts: (String, Boolean) -> Boolean,
    /** A quest given by a refresh cannot be refreshed again. */
    val refreshed: Boolean,
) {
    var score = 0
    /** Set when the reward is claimed: the next quest comes at the end of the day. */
    var nextQuestDate: Long? = null
}

object SocialRoutes : Router {
    /** Referral tiers (ReferralBonusDTO): from start to end referrals (-1: no end), gain each. */
    private val referralTiers = listOf(Triple(1, 4, 500), Triple(5, 9, 1000), Triple(10, -1, 2000))
    /** The quest season's rewards (QuestRewardDTO) and its top score. */
    private val seasonRewards = listOf(25 to 500, 50 to 1000, 100 to 2000)
    private const val SEASON_MAX = 100
    /** The achievement this stand-in follows: its type (also its id) and the scores that unlock a reward. */
    const val ACHIEVEMENT = "victory"
    private val achievementRewards = listOf(1 to "gift_blue", 10 to "gift_red", 25 to "gift_purple", 50 to "gift_purple")
    private const val ACHIEVEMENT_MAX = 50
    private const val DAY = 24 * 3600 * 1000L

    private class Book {
        val follows = mutableMapOf<Long, MutableSet<Long>>()
        val games = mutableMapOf<Long, PlayedGames>()
        /** A referred account's id -> its godfather's id. */
        val godfathers = mutableMapOf<Long, Long>()
        val quests = mutableMapOf<Long, MutableList<StandInQuest>>()
        val seasonScores = mutableMapOf<Long, Int>()
        val questIds = AtomicLong(900_000)
        val dayEnd = System.currentTimeMillis() / DAY * DAY + DAY
        val seasonEnd = dayEnd + 29 * DAY
    }

    private val books = WeakHashMap<StandInState, Book>()
    private fun book(state: StandInState) = synchronized(books) { books.getOrPut(state) { Book() } }

    override fun route(call: Call): MockResponse? =
        call.match("GET", "rest/players/{id}/stats")?.let { stats(call, it["id"]) }
            ?: call.match("GET", "rest/players/{id}/search")?.let { search(call) }
            ?: call.match("POST", "public/players")?.let { playersOfIds(call) }
            ?: call.match("GET", "rest/followers/list")?.let { followed(call) }
            ?: call.match("GET", "rest/followers/connected")?.let { connectedFollowed(call) }
            ?: call.match("GET", "rest/followers/{id}")?.let { follow(call, it["id"]) { set, id -> id in set } }
            ?: call.match("POST", "rest/followers/{id}")?.let { follow(call, it["id"]) { set, id -> set.add(id); true } }
            ?: call.match("DELETE", "rest/followers/{id}")?.let { follow(call, it["id"]) { set, id -> set.remove(id) } }
            ?: call.match("GET", "rest/users/godfather")?.let { referral(call) }
            ?: call.match("GET", "rest/bonus/quest")?.let { json(questsJson(call.state, call.requireUser())) }
            ?: call.match("POST", "rest/bonus/quest/claim")?.let { claim(call) }
            ?: call.match("POST", "rest/bonus/quest/refresh")?.let { refresh(call) }
            ?: call.match("GET", "rest/achievement/{id}")?.let { achievement(call, it["id"]) }

    // region what the other areas and the tests tell this one

    /**
     * A game [account] finished in [mode] ("belote" or "coinche"): its statistics, quests (a quest
     * event for each one that moved) and achievement (an achievement event when a reward is
     * reached) move on.
     */
    fun gamePlayed(state: StandInState, account: Account, mode: String, won: Boolean) {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        synchronized(state) {
            val book = book(state)
            val games = book.games.getOrPut(account.id) { PlayedGames() }
            games.played[mode] = (games.played[mode] ?: 0) + 1
            if (won) games.won[mode] = (games.won[mode] ?: 0) + 1
            games.streak = if (won) games.streak + 1 else 0
            questsOf(book, account.id).filter { it.nextQuestDate == null && it.score < it.target && it.counts(mode, won) }
                .forEach {
                    it.score++
                    events += "quest" to mapOf("clientQuest" to questJson(it))
                }
            val wins = games.wonAll()
            if (won && achievementRewards.any { it.first == wins }) {
                events += "achievement" to mapOf(
                    "label" to "Victoires", "type" to ACHIEVEMENT, "rewards" to achievementRewardsJson(),
                    "score" to wins, "maxScore" to ACHIEVEMENT_MAX,
                )
            }
        }
        events.forEach { (type, data) -> StandInServer.send(account.id, type, data) }
    }

    /** [follower] follows [followed] (as POST rest/followers/{id} does). */
    fun follow(state: StandInState, follower: Account, followed: List<Account>) {
        synchronized(state) { book(state).follows.getOrPut(follower.id) { mutableSetOf() }.addAll(followed.map { it.id }) }
    }

    /** [child] was created with [godfather] as its godfather (CreateGuestDTO.godfather). */
    fun referred(state: StandInState, child: Account, godfather: Long?) {
        if (godfather == null) return
        synchronized(state) { book(state).godfathers[child.id] = godfather }
    }

    // endregion

    /** PlayerDTO of [account] as [viewer] sees it: followed or not, connected when it has a session. */
    private fun seenBy(state: StandInState, viewer: Account, account: Account): Map<String, Any?> =
        playerJson(account, state.hasSession(account.id)) +
            ("friend" to (account.id in book(state).follows[viewer.id].orEmpty()))

    /** PlayerStatsDTO of player {id}, from the games it played. */
    private fun stats(call: Call, id: String?) = id?.toLongOrNull()?.let { playerId ->
        val user = call.requireUser()
        val account = synchronized(call.state) { call.state.accounts[playerId] }
            ?: throw StandInError(404, "PLAYER_NOT_FOUND", "NOT_FOUND", "no player $playerId")
        val g = synchronized(call.state) { book(call.state).games[playerId] ?: PlayedGames() }
        // a ratio (0.75), which the app shows as a percent
        fun rate(won: Int, played: Int) = if (played == 0) 0f else won.toFloat() / played
        fun modeStats(mode: String) = mapOf(
            "beloteNumber" to 0, "capotsNumber" to 0, "consecutiveVictories" to g.streak,
            "playedGames" to g.played[mode], "victoryRate" to rate(g.won[mode]!!, g.played[mode]!!),
            "wonContracts" to g.won[mode], "coinchedContracts" to 0, "generalNumber" to 0,
        )
        json(
            mapOf(
                "beloteStats" to modeStats("belote"), "coincheStats" to modeStats("coinche"),
                "challengeStats" to ChallengeRoutes.statsOf(call.state, playerId),
                "generalStats" to mapOf(
                    "consecutiveVictories" to g.streak, "victoryNumber" to g.wonAll(),
                    "victoryRate" to rate(g.wonAll(), g.playedAll()),
                ),
                "challengeHistory" to ChallengeRoutes.pairOf(call.state, user, account),
            ),
        )
    }

    /** The players (not bots, not the user) whose name holds `search`, by name, a page at `offset`. */
    private fun search(call: Call): MockResponse {
        val user = call.requireUser()
        val text = call.query("search").orEmpty()
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val size = call.query("size")?.toIntOrNull() ?: 50
        val found = synchronized(call.state) {
            call.state.accounts.values
                .filter { it.type != "bot" && it.id != user.id && it.displayName.contains(text, ignoreCase = true) }
                .sortedWith(compareBy({ it.displayName.lowercase() }, { it.id }))
                .map { seenBy(call.state, user, it) }
        }
        return paged(found, offset, size)
    }

    /** PlayerIdsRequestDTO {ids, searchCriteria} -> PlayerListDTO: the accounts of those Facebook users (Account.facebookId). */
    private fun playersOfIds(call: Call): MockResponse {
        val viewer = call.user
        @Suppress("UNCHECKED_CAST")
        val ids = call.body["ids"] as? List<String> ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing ids")
        if (call.body["searchCriteria"] != "facebook") return json(mapOf("players" to emptyList<Any>()))
        val players = synchronized(call.state) {
            call.state.accounts.values.filter { it.type != "archived" && it.facebookId in ids }
                .map { if (viewer != null) seenBy(call.state, viewer, it) else playerJson(it, call.state.hasSession(it.id)) }
        }
        return json(mapOf("players" to players))
    }

    /** The players the user follows, a page at `offset`. */
    private fun followed(call: Call): MockResponse {
        val user = call.requireUser()
        val players = synchronized(call.state) {
            book(call.state).follows[user.id].orEmpty().mapNotNull { call.state.accounts[it] }.map { seenBy(call.state, user, it) }
        }
        return paged(players, call.query("offset")?.toIntOrNull() ?: 0, call.query("size")?.toIntOrNull() ?: 50)
    }

    private fun connectedFollowed(call: Call): MockResponse {
        val user = call.requireUser()
        val count = synchronized(call.state) { book(call.state).follows[user.id].orEmpty().count { call.state.hasSession(it) } }
        return json(mapOf("nbConnectedFollowed" to count))
    }

    /** Reads or changes whom the user follows; answers SimpleResponseDTO with [change]'s result. */
    private fun follow(call: Call, id: String?, change: (MutableSet<Long>, Long) -> Boolean) = id?.toLongOrNull()?.let { playerId ->
        val user = call.requireUser()
        val done = synchronized(call.state) {
            call.state.accounts[playerId] ?: throw StandInError(404, "PLAYER_NOT_FOUND", "NOT_FOUND", "no player $playerId")
            change(book(call.state).follows.getOrPut(user.id) { mutableSetOf() }, playerId)
        }
        log("${call.method} followers/$playerId of ${user.id}: $done")
        success(done)
    }

    /**
     * ReferralDTO: the accounts the user referred, validated once they left the guest account,
     * pending while they are guests; nextStep is the start of the next tier (the last one's once
     * every tier is reached).
     */
    private fun referral(call: Call): MockResponse {
        val user = call.requireUser()
        val referred = synchronized(call.state) {
            book(call.state).godfathers.filterValues { it == user.id }.keys.mapNotNull { call.state.accounts[it] }
        }
        val validate = referred.count { it.type != "guest" }
        val nextStep = referralTiers.map { it.first }.firstOrNull { it > validate } ?: referralTiers.last().first
        return json(
            mapOf(
                "validate" to validate, "pending" to referred.size - validate, "nextStep" to nextStep,
                "bonus" to referralTiers.map { (start, end, gain) -> mapOf("start" to start, "end" to end, "gain" to gain) },
            ),
        )
    }

    // region quests

    /** The quests a new day gives; a refresh takes the first one not shown. */
    private val questPool = listOf(
        Triple("Jouer 3 parties", 3, { _: String, _: Boolean -> true }),
        Triple("Gagner 2 parties", 2, { _: String, won: Boolean -> won }),
        Triple("Jouer 2 parties de coinche", 2, { mode: String, _: Boolean -> mode == "coinche" }),
        Triple("Jouer 2 parties de belote", 2, { mode: String, _: Boolean -> mode == "belote" }),
        Triple("Gagner 1 partie de coinche", 1, { mode: String, won: Boolean -> won && mode == "coinche" }),
    )

    private fun newQuest(book: Book, index: Int, refreshed: Boolean): StandInQuest {
        val (goal, target, counts) = questPool[index]
        return StandInQuest(book.questIds.incrementAndGet(), goal, target, 50 * target, 5 * target, counts, refreshed)
    }

    private fun questsOf(book: Book, userId: Long) =
        book.quests.getOrPut(userId) { (0 until 3).map { newQuest(book, it, false) }.toMutableList() }

    /** QuestItemDTO. */
    private fun questJson(q: StandInQuest): Map<String, Any?> = mapOf(
        "id" to q.id, "goal" to q.goal, "score" to q.score, "target" to q.target, "gain" to q.gain,
        "questPoints" to q.questPoints, "nextQuestDate" to q.nextQuestDate, "refresh" to q.refreshed,
    )

    /** QuestDTO: the season's progress and the day's group of quests. */
    private fun questsJson(state: StandInState, user: Account): Map<String, Any?> = synchronized(state) {
        val book = book(state)
        mapOf(
            "endDate" to book.seasonEnd, "progressLabel" to "Saison", "score" to (book.seasonScores[user.id] ?: 0),
            "maxScore" to SEASON_MAX, "rewards" to seasonRewards.map { (target, coins) -> mapOf("coins" to coins, "target" to target) },
            "questGroups" to listOf(
                mapOf("name" to "Quêtes du jour", "endDate" to book.dayEnd, "quests" to questsOf(book, user.id).map { questJson(it) }),
            ),
        )
    }

    private fun questOf(call: Call, book: Book, user: Account): StandInQuest {
        val id = call.bodyText.trim().toLongOrNull() ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing quest id")
        return questsOf(book, user.id).firstOrNull { it.id == id }
            ?: throw StandInError(404, "QUEST_NOT_FOUND", "NOT_FOUND", "no quest $id")
    }

    /**
     * Body: the quest id. A quest whose target is reached gives its coins and its points to the
     * season (and the season's coins for each reward reached); the next quest comes at the end of
     * the day. The user is told to refresh (user_refresh) and, when a season reward is reached,
     * the season's progress (quest_season).
     */
    private fun claim(call: Call): MockResponse {
        val user = call.requireUser()
        var season: Map<String, Any?>? = null
        val quest = synchronized(call.state) {
            val book = book(call.state)
            val quest = questOf(call, book, user)
            if (quest.nextQuestDate != null || quest.score < quest.target) {
                throw StandInError(400, "QUEST_NOT_CLAIMABLE", "BAD_REQUEST", "quest ${quest.id} cannot be claimed")
            }
            quest.nextQuestDate = book.dayEnd
            val before = book.seasonScores[user.id] ?: 0
            val after = minOf(SEASON_MAX, before + quest.questPoints)
            book.seasonScores[user.id] = after
            val reached = seasonRewards.filter { it.first in (before + 1)..after }
            user.coins += quest.gain + reached.sumOf { it.second }
            if (reached.isNotEmpty()) {
                season = mapOf(
                    "score" to after, "maxScore" to SEASON_MAX,
                    "rewards" to seasonRewards.map { (target, coins) -> mapOf("coins" to coins, "target" to target) },
                )
            }
            quest
        }
        log("quest ${quest.id} claimed by ${user.id}: ${user.coins} coins")
        StandInServer.send(user.id, "user_refresh", emptyMap())
        season?.let { StandInServer.send(user.id, "quest_season", it) }
        return json(questJson(quest))
    }

    /** Body: the quest id. A quest in progress not yet refreshed gives its place to another one. */
    private fun refresh(call: Call): MockResponse {
        val user = call.requireUser()
        val fresh = synchronized(call.state) {
            val book = book(call.state)
            val quests = questsOf(book, user.id)
            val quest = questOf(call, book, user)
            if (quest.refreshed || quest.nextQuestDate != null) {
                throw StandInError(400, "QUEST_NOT_REFRESHABLE", "BAD_REQUEST", "quest ${quest.id} cannot be refreshed")
            }
            val index = questPool.indices.first { i -> quests.none { it.goal == questPool[i].first } }
            newQuest(book, index, true).also { quests[quests.indexOf(quest)] = it }
        }
        log("quest refreshed for ${user.id}: ${fresh.goal}")
        return json(questJson(fresh))
    }

    // endregion

    private fun achievementRewardsJson() = achievementRewards.map { (target, icon) -> mapOf("icon" to icon, "target" to target) }

    /** AchievementDTO of the achievement {id}: the user's wins, by mode for its two steps. */
    private fun achievement(call: Call, id: String?): MockResponse {
        val user = call.requireUser()
        if (id != ACHIEVEMENT) throw StandInError(404, "ACHIEVEMENT_NOT_FOUND", "NOT_FOUND", "no achievement $id")
        val g = synchronized(call.state) { book(call.state).games[user.id] ?: PlayedGames() }
        return json(
            mapOf(
                "id" to 1, "endDate" to book(call.state).seasonEnd, "progressLabel" to "Victoires",
                "score" to minOf(g.wonAll(), ACHIEVEMENT_MAX), "maxScore" to ACHIEVEMENT_MAX,
                "rewards" to achievementRewardsJson(),
                "subAchievements" to listOf(
                    mapOf("label" to "Gagner des parties de belote", "target" to 25, "score" to g.won["belote"]),
                    mapOf("label" to "Gagner des parties de coinche", "target" to 25, "score" to g.won["coinche"]),
                ),
                "help" to null,
            ),
        )
    }

    /** HomeGroupDTO of the tiles that open the quests and the achievement. */
    fun homeGroup(): Map<String, Any?> {
        fun tile(id: String, title: String, params: Map<String, Any?>, color: String) = mapOf(
            "id" to id, "size" to 1, "style" to "DEFAULT", "lottie" to null, "urlIcon" to null,
            "backgroundImage" to null, "badge" to null, "title" to title, "action" to "open_screen",
            "actionParams" to params, "enable" to true, "colors" to listOf(color), "toggle" to "ALL", "data" to null,
        )
        return mapOf(
            "id" to "progress", "title" to "Progresser", "defaultPosition" to 1, "type" to "NORMAL", "icon" to null,
            "help" to null,
            "items" to listOf(
                tile("quests", "Quêtes", mapOf("screen" to "quests"), "#00838F"),
                tile(
                    "achievement", "Succès",
                    mapOf("screen" to "achievement", "achievementId" to ACHIEVEMENT, "title" to "Victoires", "icon" to "achievement_$ACHIEVEMENT"),
                    "#AD1457",
                ),
            ),
        )
    }

    private fun paged(all: List<Map<String, Any?>>, offset: Int, size: Int) = json(
        mapOf("items" to all.drop(offset).take(size), "offset" to offset, "totalSize" to all.size, "playerPosition" to null),
    )
}
