// Stand-in for the game server (not rebuilt): what login and the home screen load — the game
// tree (GameTreeDTO), the home tiles and sub-menus (HomeTilesDTO), badges, ladder rank, the
// users' notifications (paged, marked read, pushed as `notification` events), the daily gifts
// (lucky wheel, fidelity and ads bonus, each once a day, credited to the user's coins), ad
// rewards, marketing campaigns and achievement events.
package stubs.server

import java.time.LocalDate
import java.util.WeakHashMap

/** What one server instance holds for its users' home screens. */
class HomeBook {
    /** Each user's notifications (NotificationDTO maps), newest first. */
    val notifications = mutableMapOf<Long, MutableList<MutableMap<String, Any?>>>()
    var lastNotificationId = 0L
    /** The wheel bonus drawn for a user today, until it is claimed. */
    val wheel = mutableMapOf<Long, Int>()
    /** The day each (user, gift) was last claimed: "wheel", "fidelity", "ads". */
    val claimed = mutableMapOf<Pair<Long, String>, LocalDate>()
    /** The campaigns each user activated. */
    val campaigns = mutableMapOf<Long, MutableList<String>>()
    /** The offsets of the notification pages asked for, in order. */
    val notificationPages = mutableListOf<Int>()
    /** The next this many sub-menu requests answer a server error (a test's switch). */
    @Volatile var subMenuErrors = 0
}

object HomeRoutes : Router {
    /** Training levels offered: (level, displayText); each opens once the previous one is won. */
    private val trainingLevels = listOf(1 to "Débutant", 2 to "Confirmé", 3 to "Expert")

    /** The lucky wheel's slices, as the app's wheel drawing orders them. */
    val WHEEL_SLICES = listOf(120, 100, 140, 50, 400, 220, 300, 180)
    const val FIDELITY_BONUS = 200
    const val ADS_BONUS = 100
    /** The multiplier of a gift claimed after a rewarded video (AdRewardDTO "bonus"). */
    const val VIDEO_MULTIPLIER = 2

    private val books = WeakHashMap<StandInState, HomeBook>()
    fun book(state: StandInState) = synchronized(books) { books.getOrPut(state) { HomeBook() } }

    override fun route(call: Call) =
        call.match("GET", "public/game/types/fr")?.let { json(gameTree(call.user)) }
            ?: call.match("GET", "rest/players/home/badges")?.let { json(badges(call)) }
            ?: call.match("GET", "rest/players/home/{orientation}")?.let {
                call.requireUser()
                json(homeTiles(if (it["orientation"] == "landscape") 2 else 1))
            }
            ?: call.match("GET", "rest/players/submenu/{id}/{orientation}")?.let {
                json(subMenu(call, it.getValue("id"), if (it["orientation"] == "landscape") 2 else 1))
            }
            ?: call.match("GET", "rest/players/ladder/info")?.let { json(mapOf("rank" to rank(call), "trend" to 0)) }
            ?: call.match("GET", "rest/notifications")?.let { json(notificationPage(call)) }
            ?: call.match("PUT", "rest/notifications")?.let { markRead(call) }
            ?: call.match("GET", "rest/ads")?.let {
                call.requireUser()
                json(listOf(mapOf("name" to "bonus", "multiple" to true, "value" to VIDEO_MULTIPLIER.toFloat())))
            }
            ?: call.match("GET", "rest/bonus/daily/wheel")?.let { json(mapOf("amount" to wheelAmount(call))) }
            ?: call.match("POST", "rest/bonus/daily/wheel")?.let { json(claimWheel(call)) }
            ?: call.match("POST", "rest/bonus/daily/fidelity")?.let {
                json(claim(call, "fidelity", FIDELITY_BONUS, "Bonus de fidélité"))
            }
            ?: call.match("POST", "rest/bonus/daily/ads")?.let {
                json(claim(call, "ads", ADS_BONUS * VIDEO_MULTIPLIER, "Bonus vidéo"))
            }
            ?: call.match("POST", "rest/players/marketing/campaign/{campaign}")?.let {
                val user = call.requireUser()
                synchronized(call.state) { book(call.state).campaigns.getOrPut(user.id) { mutableListOf() } += it.getValue("campaign") }
                success()
            }
            ?: call.match("POST", "rest/achievement/event")?.let {
                log("achievement event ${call.body["event"]} of ${call.requireUser().id}")
                success()
            }

    /** GameTreeDTO: training levels up to the user's unlocked one are enabled; the multiplayer levels. */
    fun gameTree(user: Account?): Map<String, Any?> {
        val unlocked = user?.unlockedTrainingLevel ?: 1
        val training = trainingLevels.map { (level, text) -> trainingLevel(level, text, unlocked) }
        return mapOf(
            "training" to mapOf("enabled" to true, "items" to training),
            "multiplayer" to MatchmakingRoutes.tree(), "challenge" to ChallengeRoutes.tree(), "lancelotChallenge" to ChallengeRoutes.tree(),
        )
    }

    private fun trainingLevel(level: Int, text: String, unlocked: Int, bet: Int? = null) = mapOf(
        "displayText" to text, "enabled" to (level <= unlocked), "gain" to null, "bet" to bet,
        "level" to level, "requiredLevel" to level - 1, "displayLevel" to level, "nbDealToPlay" to null,
    )

    private fun tile(
        id: String, title: String, style: String, size: Int, color: String, action: String?,
        params: Map<String, String>? = null, enable: Boolean = true, data: Map<String, Any?>? = null, toggle: String = "ALL",
    ) = mapOf(
        "id" to id, "size" to size, "style" to style, "lottie" to null, "urlIcon" to null,
        "backgroundImage" to null, "badge" to null, "title" to title, "action" to action,
        "actionParams" to params, "enable" to enable, "colors" to listOf(color), "toggle" to toggle, "data" to data,
    )

    private fun openScreen(id: String, title: String, screen: String, size: Int, style: String, color: String) =
        tile(id, title, style, size, color, "open_screen", mapOf("screen" to screen))

    private fun tiles(column: Int, vararg groups: Map<String, Any?>) = mapOf(
        "column" to column,
        "header" to mapOf("beloteToggleBadge" to 0, "coincheToggleBadge" to 0, "showToggle" to true),
        "groups" to groups.toList(),
        "lottie" to null,
    )

    private fun group(id: String, title: String, items: List<Map<String, Any?>>) = mapOf(
        "id" to id, "title" to title, "defaultPosition" to 0, "type" to "NORMAL", "icon" to null, "help" to null,
        "items" to items,
    )

    /** HomeTilesDTO: the app's game screens, and the gifts' sub-menu. */
    private fun homeTiles(column: Int) = tiles(
        column,
        group(
            "play", "Jouer",
            listOf(
                openScreen("training", "Entraînement", "training", 2, "BIG_DEFAULT", "#2E7D32"),
                openScreen("multiplayer", "Multijoueur", "multiplayer", 1, "DEFAULT", "#1565C0"),
                openScreen("challenge", "Défis", "challenge", 1, "DEFAULT", "#6A1B9A"),
                tile("tournament", "Tournois", "DEFAULT", 2, "#E65100", "open_screen",
                    mapOf("screen" to "tournament", "tournamentType" to "daily", "gameMode" to "belote")),
                tile("table", "Table classique", "PAYABLE", 2, "#00695C", "launch_game", mapOf("level" to "1"),
                    data = mapOf("checkConnection" to true, "gameSubType" to trainingLevel(1, "Débutant", 1, 50) + ("gain" to 100))),
            ),
        ),
        group(
            "more", "Plus",
            listOf(
                tile("gifts", "Cadeaux", "DEFAULT", 1, "#C62828", "open_screen", mapOf("screen" to "sub_menu", "subMenuId" to "home_bonus", "title" to "Cadeaux")),
                openScreen("notifications", "Notifications", "notifications", 1, "DEFAULT", "#37474F"),
            ),
        ),
        SocialRoutes.homeGroup(),
        // shown in the Coinche mode only
        group(
            "coinche", "Coinche",
            listOf(
                tile("coinche_tournament", "Tournois de coinche", "DEFAULT", 2, "#AD1457", "open_screen",
                    mapOf("screen" to "tournament", "tournamentType" to "daily", "gameMode" to "coinche"), toggle = "COINCHE"),
            ),
        ),
    )

    /**
     * The sub-menus: "home_bonus" holds the day's gifts (the wheel, the fidelity bonus, the video
     * bonus: each off once claimed today) and a training table paid in coins or with a video.
     */
    private fun subMenu(call: Call, id: String, column: Int): Map<String, Any?> {
        val user = call.requireUser()
        if (id != "home_bonus") throw StandInError(404, "NOT_FOUND", "NOT_FOUND", "no sub-menu $id")
        val book = book(call.state)
        if (book.subMenuErrors > 0) book.subMenuErrors--.also { throw StandInError(500, "INTERNAL", "INTERNAL_SERVER_ERROR", "sub-menu $id failed") }
        val open = { gift: String -> synchronized(call.state) { book.claimed[user.id to gift] != LocalDate.now() } }
        val simple = mapOf("endDate" to null, "notification" to null)
        val payable = mapOf("checkConnection" to true, "gameSubType" to trainingLevel(1, "Débutant", user.unlockedTrainingLevel, 50))
        return tiles(
            column,
            group(
                "gifts", "Cadeaux",
                listOf(
                    openScreen("wheel", "Roue de la chance", "gift", 2, "DEFAULT_SIMPLE", "#C62828")
                        .plus(listOf("enable" to open("wheel"), "data" to simple)),
                    tile("fidelity", "Bonus de fidélité", "DEFAULT_SIMPLE", 1, "#AD1457", "claim_fidelity_bonus", enable = open("fidelity"), data = simple),
                    tile("ads", "Bonus vidéo", "DEFAULT_SIMPLE", 1, "#6A1B9A", "open_ads", enable = open("ads"), data = simple),
                    tile("training_ads", "Table d'entraînement", "PAYABLE_AD", 2, "#2E7D32", "launch_game", mapOf("level" to "1"), data = payable),
                ),
            ),
        )
    }

    /** HomeBadgeDTO: the unread notifications and the gifts still to claim today. */
    private fun badges(call: Call): Map<String, Any?> {
        val user = call.requireUser()
        val book = book(call.state)
        return synchronized(call.state) {
            mapOf(
                "nbFriends" to 0,
                "nbNotifications" to book.notifications[user.id].orEmpty().count { it["read"] == false },
                "nbBonus" to listOf("wheel", "fidelity", "ads").count { book.claimed[user.id to it] != LocalDate.now() },
            )
        }
    }

    /** PagedResultDTO<NotificationDTO> of the user's notifications from `offset`, `size` of them. */
    private fun notificationPage(call: Call): Map<String, Any?> {
        val user = call.requireUser()
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val size = call.query("size")?.toIntOrNull() ?: 10
        return synchronized(call.state) {
            book(call.state).notificationPages += offset
            val all = book(call.state).notifications[user.id].orEmpty()
            mapOf("items" to all.drop(offset).take(size).map { it.toMap() }, "offset" to offset,
                "totalSize" to all.size, "playerPosition" to null)
        }
    }

    /** NotificationReadDTO {ids}: those of the user's notifications are read. */
    private fun markRead(call: Call): okhttp3.mockwebserver.MockResponse {
        val user = call.requireUser()
        val ids = (call.body["ids"] as? List<*>).orEmpty().map { (it as Number).toLong() }
        synchronized(call.state) {
            book(call.state).notifications[user.id].orEmpty().filter { (it["id"] as Long) in ids }.forEach { it["read"] = true }
        }
        return success()
    }

    /**
     * Gives [userId] a notification (NotificationDTO; `params` carry `screen`, `style_type`,
     * `gain`…) and, with [push], sends it as a `notification` event. Returns its id.
     */
    fun notify(
        state: StandInState, userId: Long, title: String, body: String, displayType: String = "notification",
        action: String? = null, params: Map<String, String>? = null, actionText: String? = null, push: Boolean = false,
    ): Long {
        val notification = synchronized(state) {
            val book = book(state)
            mutableMapOf<String, Any?>(
                "id" to ++book.lastNotificationId, "date" to System.currentTimeMillis(), "read" to false,
                "icon" to "notification", "title" to title, "body" to body, "image" to null,
                "displayType" to displayType, "actionText" to actionText, "action" to action, "params" to params,
            ).also { book.notifications.getOrPut(userId) { mutableListOf() }.add(0, it) }
        }
        if (push) StandInServer.send(userId, "notification", mapOf("notification" to notification.toMap()))
        return notification["id"] as Long
    }

    /** WheelBonusDTO.amount: the slice drawn for the user today, or null once claimed. */
    private fun wheelAmount(call: Call): Int? {
        val user = call.requireUser()
        return synchronized(call.state) {
            val book = book(call.state)
            if (book.claimed[user.id to "wheel"] == LocalDate.now()) null
            else book.wheel.getOrPut(user.id) { WHEEL_SLICES.random() }
        }
    }

    /** ClaimWheelBonusDTO {ads} -> NotificationDTO: the drawn slice, doubled after a video. */
    private fun claimWheel(call: Call): Map<String, Any?> {
        val user = call.requireUser()
        val amount = wheelAmount(call) ?: throw StandInError(400, "BONUS_ALREADY_CLAIMED", "BAD_REQUEST", "wheel already turned today")
        val gain = if (call.body["ads"] == true) amount * VIDEO_MULTIPLIER else amount
        return claim(call, "wheel", gain, "Roue de la chance").also { synchronized(call.state) { book(call.state).wheel.remove(user.id) } }
    }

    /** Credits [gain] coins for today's [gift] (the user told to refresh) -> the reward's NotificationDTO (daily_reward popup). */
    private fun claim(call: Call, gift: String, gain: Int, title: String): Map<String, Any?> {
        val user = call.requireUser()
        synchronized(call.state) {
            val book = book(call.state)
            if (book.claimed[user.id to gift] == LocalDate.now()) {
                throw StandInError(400, "BONUS_ALREADY_CLAIMED", "BAD_REQUEST", "$gift already claimed today")
            }
            book.claimed[user.id to gift] = LocalDate.now()
            user.coins += gain
        }
        log("$gift bonus of $gain coins for ${user.id}")
        StandInServer.send(user.id, "user_refresh", emptyMap())
        val id = notify(call.state, user.id, title, "+$gain", "popup", params = mapOf("style_type" to "daily_reward", "gain" to "$gain"))
        return synchronized(call.state) { book(call.state).notifications.getValue(user.id).first { it["id"] == id }.toMap() }
    }

    /** LadderInfoDTO.rank: 1 + the number of players with more XP. */
    private fun rank(call: Call): Int {
        val user = call.requireUser()
        return synchronized(call.state) {
            1 + call.state.accounts.values.count {
                it.type != "bot" && (it.level > user.level || it.level == user.level && it.xp > user.xp)
            }
        }
    }
}
