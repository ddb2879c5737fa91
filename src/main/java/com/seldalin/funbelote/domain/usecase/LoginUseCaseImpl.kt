/*
 * Handles sign-in and account lifecycle: credentials are encrypted with aesCrypt, sent through
 * LoginRepository, and on success the user, settings, server config, achievements, login data and
 * token are saved before the shop, event collection and menu data are started. loginFromSaved,
 * createGuestAccount and promote all reuse the same saved-login storage, and loginFromSaved and
 * createGuestAccount end by calling login. Several methods change the LoginData they receive in
 * place, so callers should not reuse it as plain text. It also holds simple input validators and a
 * startup check against a fixed client version.
 */
package com.seldalin.funbelote.domain.usecase

import android.util.Patterns

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seldalin.funbelote.data.AESCrypt
import com.seldalin.funbelote.domain.model.ClientVersion
import com.seldalin.funbelote.domain.model.LoginResult
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.UserRole
import com.seldalin.funbelote.domain.model.VerifyEmail
import com.seldalin.funbelote.domain.model.VerifyPromoteResponse
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.model.login.LoginData
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.AchievementRepository
import com.seldalin.funbelote.domain.repository.GameRepository
import com.seldalin.funbelote.domain.repository.LoginRepository

import timber.log.Timber

class LoginUseCaseImpl(
    private val loginRepository: LoginRepository,
    private val eventUseCase: EventUseCase,
    private val accountUseCase: AccountUseCase,
    private val shopUseCase: ShopUseCase,
    private val gameRepository: GameRepository,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val achievementRepository: AchievementRepository,
    private val aesCrypt: AESCrypt
) : LoginUseCase {
    /**
     * When shouldSecure is set and the email matches the email pattern, the whole LoginData goes
     * to cryptLogin; otherwise only the password is replaced by its encrypted form. The same
     * mutated object is later passed to saveLogin.
     */
    override suspend fun login(data: LoginData, shouldSecure: Boolean): Result<LoginResult> {
        val deviceInfo = loginRepository.getDeviceInfo()
        if (shouldSecure) {
            if (Patterns.EMAIL_ADDRESS.matcher(data.email).matches()) {
                aesCrypt.cryptLogin(data)
            } else {
                data.password = aesCrypt.crypt(data.password.toByteArray())
            }
        }
        // Event collection is stopped before the request and restarted only on success, so after a
        // failed login it stays stopped.
        eventUseCase.stopCollectingEvent()
        val result = loginRepository.login(data, deviceInfo)
        // On failure nothing is saved and the repository result is returned unchanged.
        if (result !is Result.Success) return result

        val user = result.dataSuccess.playerUser
        val token = result.dataSuccess.token
        val activeAchievement = result.success.achievements
        achievementRepository.saveActiveAchievement(activeAchievement)
        accountUseCase.saveUser(user)
        accountUseCase.saveSettings(result.success.settings)
        accountUseCase.saveServerConfig(result.success.serverConfig)
        loginRepository.saveLogin(data)
        loginRepository.saveUserToken(token)

        // Admin page access is only set here, never cleared in this class.
        if (user.role == UserRole.ADMIN) {
            loginRepository.setAdminPageAccess()
        }

        accountUseCase.uploadPushToken(force = false)

        shopUseCase.start()
        shopUseCase.getShopProducts()

        eventUseCase.startCollectingEvent()
        gameRepository.getGameTree(true)

        accountUseCase.getHomeMenu()
        accountUseCase.getAdRewards()
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        eventTrackingUseCase.trackLogin(data.loginType)
        return result
    }

    /**
     * Returns Unauthorized if nothing is saved. If the provider session is still connected, the
     * saved data is reused and secured only if the repository says so; otherwise a silent provider
     * sign-in supplies fresh data, which is always secured, or BadCredential is returned when it
     * yields null.
     */
    override suspend fun loginFromSaved(): Result<LoginResult> {
        val loginData = loginRepository.getLogin() ?: return Result.Error(ServerError.Unauthorized)
        if (loginRepository.isConnectedToProvider(loginData.loginType)) {
            val shouldCryptSavedLogin = loginRepository.shouldCryptSavedLogin()
            return login(loginData, shouldCryptSavedLogin)
        }

        val reconnect = loginRepository.signInSilentlyToProvider(loginData.loginType)
            ?: return Result.Error(ServerError.BadCredential)
        return login(reconnect, true)
    }

    override suspend fun promote(data: LoginData, userId: Long, shouldSecure: Boolean): Result<User> {
        if (shouldSecure) {
            aesCrypt.cryptLogin(data)
        }
        val result = loginRepository.promote(data, userId)
        // The error is rewrapped so the result type becomes Result<User>.
        if (result !is Result.Success) return Result.Error(result.error)
        val user = result.dataSuccess
        loginRepository.saveLogin(data)
        accountUseCase.saveUser(user)
        eventTrackingUseCase.trackAccountCreated(data.loginType)

        return Result.Success(user)
    }

    /**
     * Always encrypts, and uses the id of the currently saved user, so a saved user must exist.
     */
    override suspend fun promoteVerify(data: LoginData): Result<VerifyPromoteResponse> {
        aesCrypt.cryptLogin(data)
        val userId = accountUseCase.getSavedUser().id
        return loginRepository.promoteVerify(data, userId)
    }

    override suspend fun createGuestAccount(referrerId: String?): Result<LoginResult> {
        val deviceInfo = loginRepository.getDeviceInfo()
        // A non-numeric referrerId is sent as no referrer.
        val guestResult = loginRepository.createGuestAccount(deviceInfo, referrerId?.toLongOrNull())
        if (guestResult !is Result.Success) return Result.Error(guestResult.error)

        val savedBonus = guestResult.successOrNull?.bonus
        val userId = guestResult.dataSuccess.id.toString()
        val userEmail = guestResult.dataSuccess.email
        // The guest password is the encrypted guest id, so login is called with shouldSecure false
        // to avoid encrypting it a second time.
        val cryptedLogin = LoginData(
            loginType = LoginType.GUEST,
            email = userEmail,
            password = aesCrypt.crypt(userId.toByteArray())
        )

        val loginResult = login(cryptedLogin, false)
        // The bonus is appended only if login succeeded and returned a user with a bonus list.
        savedBonus?.let {
            // Add the guest account bonus to the logged user's bonus
            loginResult.successOrNull?.playerUser?.bonus?.addAll(savedBonus.toList())
        }
        return loginResult
    }

    /**
     * Decrypts the saved email and password before returning them.
     */
    override suspend fun getLogin() : LoginData? {
        val savedLogin = loginRepository.getLogin() ?: return null
        savedLogin.email = aesCrypt.decrypt(savedLogin.email)
        savedLogin.password = aesCrypt.decrypt(savedLogin.password)
        return savedLogin
    }

    override fun isLogged(): Boolean {
        return accountUseCase.hasSavedUser()
    }

    override fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Four characters or more: "abc" fails, "abcd" passes.
     */
    override fun isUserNameValid(username: String): Boolean {
        return username.length >= 4
    }

    override fun arePasswordIdentical(password: String, passwordConfirm: String): Boolean {
        return password == passwordConfirm
    }

    override fun isPasswordValid(password: String): Boolean {
        return password.length >= 4
    }

    /**
     * Clears the saved login, blanks the token and removes the saved user; the result reflects
     * only stopping event collection.
     */
    override suspend fun disconnect(): Result<Boolean> {
        loginRepository.clearLogin()
        loginRepository.saveUserToken("")
        accountUseCase.removeSavedUser()
        return eventUseCase.stopCollectingEvent()
    }

    override suspend fun resetPassword(email: String): Result<Boolean> {
        // The email is sent encrypted, never in plain text.
        val cryptedEmail = aesCrypt.crypt(email.toByteArray())
        return loginRepository.resetPassword(cryptedEmail)
    }

    override suspend fun verifyEmailExist(email: String): Result<VerifyEmail> {
        val cryptedEmail = aesCrypt.crypt(email.toByteArray())
        return loginRepository.verifyEmail(cryptedEmail)
    }

    /**
     * Maintenance is checked before the version. A version that compares greater than 1.8.3 gives
     * MustUpdateClient. A failed check is only logged and still returns Success, so startup
     * continues.
     */
    override suspend fun checkServerMaintenance(): Result<Unit> {
        val result = loginRepository.startupChecks()
        if (result.isSuccessful) {
            if (result.success.maintenance) {
                return Result.Error(ServerError.ServerMaintenance)
            }

            val requiredVersion = result.success.android.requiredVersion
            val currentVersion = ClientVersion("1.8.3")
            if ( requiredVersion > currentVersion) {
                return Result.Error(ServerError.MustUpdateClient)
            }
        } else {
            Timber.e("Startup check error => ${result.error}")
        }
        return Result.Success(Unit)
    }

    override fun getAdminPageAccess(): Boolean {
        return loginRepository.getAdminPageAccess()
    }
}
