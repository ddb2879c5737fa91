// Stand-in for the game server (not rebuilt): a player's profile and the account screen's
// changes — profile with settings, nickname, e-mail, password and avatar id. Each PUT keeps what
// it got and answers 204, so the next GET shows it.
package stubs.server

import okhttp3.mockwebserver.MockResponse

object ProfileRoutes : Router {

    override fun route(call: Call) =
        call.match("GET", "public/players/{id}/profile")?.let { profileOf(call, it["id"]) }
            ?: call.match("PUT", "rest/players/profile")?.let { putProfile(call) }
            ?: call.match("PUT", "rest/players/nickname")?.let { put(call) { it.displayName = call.string("nickname") } }
            ?: call.match("PUT", "rest/players/email")?.let { putEmail(call) }
            ?: call.match("PUT", "rest/players/password")?.let { putPassword(call) }
            ?: call.match("PUT", "rest/players/avatar")?.let { put(call) { it.avatar = call.string("avatar") } }

    /** PlayerProfileDTO of player {id}. */
    private fun profileOf(call: Call, id: String?) = id?.toLongOrNull()?.let {
        val player = synchronized(call.state) { call.state.accounts[it] }
            ?: throw StandInError(404, "PLAYER_NOT_FOUND", "NOT_FOUND", "no player $it")
        json(synchronized(call.state) { player.profile + ("id" to player.id) })
    }

    /** ProfileRequestDTO {profile: PlayerProfileDTO, settings: SettingsDTO} -> 204. */
    @Suppress("UNCHECKED_CAST")
    private fun putProfile(call: Call): MockResponse {
        val profile = call.body["profile"] as? Map<String, Any?>
            ?: throw StandInError(400, "INVALID_INPUT", "BAD_REQUEST", "missing profile")
        val settings = call.body["settings"] as? Map<String, Any?> ?: emptyMap()
        return put(call) { user ->
            user.profile.keys.forEach { user.profile[it] = profile[it] }
            settings.forEach { (k, v) -> if (k in user.settings) user.settings[k] = v }
        }
    }

    /** UpdateEmailRequestDTO {email} -> 204, or EMAIL_ALREADY_USED by another account. */
    private fun putEmail(call: Call): MockResponse {
        val email = call.string("email")
        val owner = call.state.findEmail(email)
        if (owner != null && owner.id != call.requireUser().id) {
            throw StandInError(400, "EMAIL_ALREADY_USED", "BAD_REQUEST", "e-mail used by ${owner.id}")
        }
        return put(call) { it.email = email }
    }

    /** UpdatePasswordRequestDTO {newPassword, oldPassword} -> 204, or BAD_CREDENTIALS for a wrong old one. */
    private fun putPassword(call: Call): MockResponse {
        val user = call.requireUser()
        if (call.state.findLogin(user.email, call.string("oldPassword"))?.id != user.id) {
            throw StandInError(401, "BAD_CREDENTIALS", "UNAUTHORIZED", "wrong password")
        }
        return put(call) { it.password = call.string("newPassword") }
    }

    /** Changes the session's account and answers 204 (the app's Response<Void> calls). */
    private fun put(call: Call, change: (Account) -> Unit): MockResponse {
        val user = call.requireUser()
        synchronized(call.state) { change(user) }
        log("${call.path} of ${user.id} changed")
        return noContent()
    }
}
