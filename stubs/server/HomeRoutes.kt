// Stand-in for the game server (not rebuilt): what login and the home screen load — the game
// tree (GameTreeDTO), the home tiles (HomeTilesDTO), badges, ladder rank, notifications, ad
// rewards (none), and achievement events.
package stubs.server

object HomeRoutes : Router {
    /** Training levels offered: (level, displayText); each opens once the previous one is won. */
    private val trainingLevels = listOf(1 to "Débutant", 2 to "Confirmé", 3 to "Expert")

    override fun route(call: Call) =
        call.match("GET", "public/game/types/fr")?.let { json(gameTree(call.user)) }
            ?: call.match("GET", "rest/players/home/badges")?.let {
                call.requireUser()
                json(mapOf("nbFriends" to 0, "nbNotifications" to 0, "nbBonus" to 0))
            }
            ?: call.match("GET", "rest/players/home/{orientation}")?.let {
                call.requireUser()
                json(homeTiles(if (it["orientation"] == "landscape") 2 else 1))
            }
            ?: call.match("GET", "rest/players/ladder/info")?.let { json(mapOf("rank" to rank(call), "trend" to 0)) }
            ?: call.match("GET", "rest/notifications")?.let {
                call.requireUser()
                json(mapOf("items" to emptyList<Any>(), "offset" to (call.query("offset")?.toIntOrNull() ?: 0),
                    "totalSize" to 0, "playerPosition" to null))
            }
            ?: call.match("GET", "rest/ads")?.let { call.requireUser(); json(emptyList<Any>()) }
            ?: call.match("POST", "rest/achievement/event")?.let {
                log("achievement event ${call.body["event"]} of ${call.requireUser().id}")
                success()
            }

    /** GameTreeDTO: training levels up to the user's unlocked one are enabled; other modes are off. */
    fun gameTree(user: Account?): Map<String, Any?> {
        val unlocked = user?.unlockedTrainingLevel ?: 1
        val training = trainingLevels.map { (level, text) ->
            mapOf(
                "displayText" to text, "enabled" to (level <= unlocked), "gain" to null, "bet" to null,
                "level" to level, "requiredLevel" to level - 1, "displayLevel" to level, "nbDealToPlay" to null,
            )
        }
        val off = mapOf("enabled" to false, "items" to emptyList<Any>())
        return mapOf(
            "training" to mapOf("enabled" to true, "items" to training),
            "multiplayer" to off, "challenge" to ChallengeRoutes.tree(), "lancelotChallenge" to ChallengeRoutes.tree(),
        )
    }

    /** HomeTilesDTO: one group of tiles opening the app's game screens. */
    private fun homeTiles(column: Int): Map<String, Any?> {
        fun tile(id: String, title: String, screen: String, size: Int, style: String, color: String) = mapOf(
            "id" to id, "size" to size, "style" to style, "lottie" to null, "urlIcon" to null,
            "backgroundImage" to null, "badge" to null, "title" to title, "action" to "open_screen",
            "actionParams" to mapOf("screen" to screen), "enable" to true, "colors" to listOf(color),
            "toggle" to "ALL", "data" to null,
        )
        val play = mapOf(
            "id" to "play", "title" to "Jouer", "defaultPosition" to 0, "type" to "NORMAL", "icon" to null,
            "help" to null,
            "items" to listOf(
                tile("training", "Entraînement", "training", 2, "BIG_DEFAULT", "#2E7D32"),
                tile("multiplayer", "Multijoueur", "matchmaking", 1, "DEFAULT", "#1565C0"),
                tile("challenge", "Défis", "challenge", 1, "DEFAULT", "#6A1B9A"),
                tile("tournament", "Tournois", "tournament", 2, "DEFAULT", "#E65100"),
            ),
        )
        return mapOf(
            "column" to column,
            "header" to mapOf("beloteToggleBadge" to 0, "coincheToggleBadge" to 0, "showToggle" to true),
            "groups" to listOf(play, SocialRoutes.homeGroup()),
            "lottie" to null,
        )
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
