// Stand-in for the game server (not rebuilt): signing in with Google or Facebook, the password
// reset, the e-mail check of sign-up and the promotion of a guest to an authenticated account,
// with the check for a previous account holding the same e-mail or Facebook id. The providers'
// tokens are taken as given (their sign-in services are not rebuilt); a blank one is refused.
// E-mails and passwords arrive as the app encrypts them and are stored and compared that way.
package stubs.server

import okhttp3.mockwebserver.MockResponse

object LoginRoutes : Router {

    override fun route(call: Call) =
        call.match("POST", "rest/login/google")?.let { loginGoogle(call) }
            ?: call.match("POST", "rest/login/facebook")?.let { loginFacebook(call) }
            ?: call.match("POST", "public/players/password/reset")?.let { resetPassword(call) }
            ?: call.match("GET", "rest/users/verify")?.let { verifyEmail(call) }
            ?: call.match("POST", "rest/users/promote/verify")?.let { promoteVerify(call, Kind.FUN) }
            ?: call.match("POST", "rest/users/promote/verify/facebook")?.let { promoteVerify(call, Kind.FACEBOOK) }
            ?: call.match("POST", "rest/users/promote/verify/google")?.let { promoteVerify(call, Kind.GOOGLE) }
            ?: call.match("POST", "rest/users/promote")?.let { promote(call, Kind.FUN) }
            ?: call.match("POST", "rest/users/promote/facebook")?.let { promote(call, Kind.FACEBOOK) }
            ?: call.match("POST", "rest/users/promote/google")?.let { promote(call, Kind.GOOGLE) }

    private enum class Kind { FUN, FACEBOOK, GOOGLE }

    /** LoginGoogleDTO {email, token, firstName, lastName} -> the account of that e-mail, made at first sign-in. */
    private fun loginGoogle(call: Call): MockResponse {
        requireToken(call)
        val email = call.string("email")
        val account = call.state.findEmail(email) ?: newAccount(call, email, call.body["firstName"] as? String)
        log("google login of ${account.id}")
        return AccountRoutes.loginAnswer(call, account)
    }

    /** LoginFacebookDTO {facebookID, token} -> the account of that Facebook id, made at first sign-in. */
    private fun loginFacebook(call: Call): MockResponse {
        requireToken(call)
        val facebookId = call.string("facebookID")
        val account = findFacebook(call, facebookId)
            ?: newAccount(call, "", "Facebook").also { it.facebookId = facebookId }
        log("facebook login of ${account.id}")
        return AccountRoutes.loginAnswer(call, account)
    }

    /** ResetPasswordRequestDTO {email} -> SimpleResponseDTO: false when no account has that e-mail. */
    private fun resetPassword(call: Call): MockResponse {
        val account = call.state.findEmail(call.string("email"))
        log(account?.let { "password reset mail for ${it.id}" } ?: "password reset: unknown e-mail")
        return success(account != null)
    }

    /** ?email= -> VerifyEmailDTO: how the account of that e-mail signs in (none: all false). */
    private fun verifyEmail(call: Call): MockResponse {
        call.requireUser()
        val account = call.query("email")?.let { call.state.findEmail(it) }
        return json(
            mapOf(
                "password" to (account != null && account.password.isNotEmpty()),
                "facebookId" to (account?.facebookId != null),
                "appleId" to false,
            ),
        )
    }

    /**
     * Promote*DTO -> VerifyPromoteResponseDTO: success, or not and the previous account (UserDTO)
     * that already signs in with these credentials, whose progression the player may keep instead.
     */
    private fun promoteVerify(call: Call, kind: Kind): MockResponse {
        val guest = requireGuest(call)
        if (kind != Kind.FUN) requireToken(call)
        val previous = previousAccount(call, kind)?.takeIf { it.id != guest.id }
        return json(mapOf("success" to (previous == null), "user" to previous?.let { userJson(it) }))
    }

    /**
     * Promote*DTO -> UserDTO of the account that keeps its progression (`id`): the session's guest,
     * or the previous account with these credentials. That account gets the credentials; the other
     * one is archived and the session passes to the kept one.
     */
    private fun promote(call: Call, kind: Kind): MockResponse {
        val guest = requireGuest(call)
        if (kind != Kind.FUN) requireToken(call)
        val previous = previousAccount(call, kind)?.takeIf { it.id != guest.id }
        val kept = when (call.long("id")) {
            guest.id -> guest
            previous?.id -> previous!!
            else -> throw StandInError(403, "ACCESS_DENIED", "FORBIDDEN", "account ${call.long("id")} is not the guest's nor the previous one")
        }
        synchronized(call.state) {
            when (kind) {
                Kind.FUN -> {
                    kept.email = call.string("email")
                    kept.password = call.string("password")
                    if (kept === guest) kept.displayName = call.string("username")
                }
                Kind.FACEBOOK -> kept.facebookId = call.string("facebookID")
                Kind.GOOGLE -> kept.email = call.string("email")
            }
            kept.type = "authenticated"
            (if (kept === guest) previous else guest)?.type = "archived"
        }
        if (kept !== guest) call.state.rebind(call.request.getHeader("X-Auth-Token")!!, kept)
        log("guest ${guest.id} promoted, ${kept.id} kept")
        return json(userJson(kept))
    }

    /** The account other than a guest that signs in with the credentials of this promotion. */
    private fun previousAccount(call: Call, kind: Kind): Account? = when (kind) {
        Kind.FUN, Kind.GOOGLE -> call.state.findEmail(call.string("email"))
        Kind.FACEBOOK -> findFacebook(call, call.string("facebookID"))
    }?.takeIf { it.type != "guest" }

    private fun requireGuest(call: Call): Account = call.requireUser().takeIf { it.type == "guest" }
        ?: throw StandInError(400, "NOT_GUEST", "BAD_REQUEST", "the session's account is not a guest")

    private fun requireToken(call: Call) {
        if (call.string("token").isBlank()) throw StandInError(401, "BAD_CREDENTIALS", "UNAUTHORIZED", "no provider token")
    }

    private fun findFacebook(call: Call, facebookId: String): Account? = synchronized(call.state) {
        call.state.accounts.values.firstOrNull { it.type != "archived" && it.facebookId == facebookId }
    }

    private fun newAccount(call: Call, email: String, name: String?): Account =
        call.state.createAccount("authenticated", name?.takeIf { it.isNotBlank() } ?: "Player").also {
            it.email = email
            it.password = ""
        }
}
