// Stand-in for the game server (not rebuilt): accounts and sessions — guest creation, e-mail/guest
// login (LoginResponseDTO, token in the body and the X-Auth-Token header), the user and player
// answers, settings, and the small calls made right after login (push token, connection status).
package stubs.server

/** UserDTO of [account]. */
fun userJson(account: Account, bonus: List<Map<String, Any?>> = emptyList()): Map<String, Any?> = mapOf(
    "id" to account.id, "type" to account.type, "displayName" to account.displayName,
    "playerXp" to xpJson(account), "avatar" to account.avatar, "email" to account.email,
    "role" to account.role, "creationDate" to account.creationDate, "displayGuestPopup" to false,
    "coins" to account.coins, "bonus" to bonus, "unlockedTrainingLevel" to account.unlockedTrainingLevel,
)

/** PlayerDTO of [account] as others see it. */
fun playerJson(account: Account, connected: Boolean = true): Map<String, Any?> = mapOf(
    "id" to account.id, "displayName" to account.displayName,
    "type" to if (account.type == "bot") "bot" else "human", "creationDate" to account.creationDate,
    "avatar" to account.avatar, "playerXp" to xpJson(account),
    "unlockedTrainingLevel" to account.unlockedTrainingLevel, "connected" to connected, "friend" to false,
    "accountType" to account.type, "badConnection" to false,
)

/** PlayerXpDTO: [Account.xp] within the current level, 100 per level. */
fun xpJson(account: Account): Map<String, Any?> =
    mapOf("xp" to account.xp, "goal" to 100 * account.level, "level" to account.level)

object AccountRoutes : Router {
    private const val WELCOME_BONUS = 1000

    override fun route(call: Call) =
        call.match("POST", "rest/users/guest")?.let { createGuest(call) }
            ?: call.match("POST", "rest/login")?.let { login(call) }
            ?: call.match("GET", "rest/users/{id}")?.let { userOf(call, it["id"]) }
            ?: call.match("GET", "rest/players/settings")?.let { json(call.requireUser().settings) }
            ?: call.match("PUT", "rest/players/settings")?.let { putSettings(call) }
            ?: call.match("GET", "rest/players/{id}")?.let { playerOf(call, it["id"]) }
            ?: call.match("POST", "rest/users/connection/status")?.let { call.requireUser(); success() }
            ?: call.match("POST", "rest/push")?.let { call.requireUser(); success() }

    /** CreateGuestDTO -> UserDTO with the welcome bonus; the app then logs in as this guest. */
    private fun createGuest(call: Call): okhttp3.mockwebserver.MockResponse {
        val account = call.state.createAccount("guest", "Invite")
        account.email = "guest${account.id}@guest.invalid"
        account.coins = WELCOME_BONUS
        SocialRoutes.referred(call.state, account, (call.body["godfather"] as? Number)?.toLong())
        log("guest ${account.id} created")
        return json(userJson(account, listOf(mapOf("type" to "welcome", "amount" to WELCOME_BONUS))))
    }

    /** LoginFunDTO {email, password, deviceInfo} -> LoginResponseDTO, or BAD_CREDENTIALS. */
    private fun login(call: Call): okhttp3.mockwebserver.MockResponse {
        val account = call.state.findLogin(call.string("email"), call.string("password"))
            ?: throw StandInError(401, "BAD_CREDENTIALS", "UNAUTHORIZED", "wrong e-mail or password")
        return loginAnswer(call, account)
    }

    /** A new session for [account]: LoginResponseDTO, token in the body and the X-Auth-Token header. */
    fun loginAnswer(call: Call, account: Account): okhttp3.mockwebserver.MockResponse {
        val token = call.state.newToken(account)
        log("login of ${account.id}")
        StandInServer.events.newSession(account.id)
        return json(
            mapOf(
                "user" to userJson(account),
                "serverConfig" to mapOf("timestamp" to System.currentTimeMillis(), "lancelotVersion" to "stand-in"),
                "gameRecovery" to StandInServer.game.unfinishedMultiplayer(account),
                "userSettings" to account.settings,
                "achievements" to emptyList<String>(),
                "moderation" to null,
                "token" to token,
            ),
        ).setHeader("X-Auth-Token", token)
    }

    private fun userOf(call: Call, id: String?) = id?.toLongOrNull()?.let {
        val user = call.requireUser()
        if (it != user.id) throw StandInError(403, "ACCESS_DENIED", "FORBIDDEN", "user $it is not the session's")
        json(userJson(user))
    }

    private fun playerOf(call: Call, id: String?) = id?.toLongOrNull()?.let {
        call.requireUser()
        val player = synchronized(call.state) { call.state.accounts[it] }
            ?: throw StandInError(404, "PLAYER_NOT_FOUND", "NOT_FOUND", "no player $it")
        json(playerJson(player))
    }

    /** SettingsRequestDTO {settings: SettingsDTO} -> 204. */
    private fun putSettings(call: Call): okhttp3.mockwebserver.MockResponse {
        val user = call.requireUser()
        @Suppress("UNCHECKED_CAST")
        val settings = call.body["settings"] as? Map<String, Any?>
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing settings")
        synchronized(call.state) { settings.forEach { (k, v) -> if (k in user.settings) user.settings[k] = v } }
        return noContent()
    }
}
