/*
 * Account use case that mostly passes calls through to the account repository, adding local
 * bookkeeping where a remote change must also show up on the device. The saved user from
 * getSavedUser is where getUser, uploadAvatar, getUserProfile, isGuest and shouldShowAdForAccount
 * get the id, coins, role or account type they act on, so a user must already be saved before they
 * are called. Email and password changes are encrypted with AESCrypt before sending, and the
 * encrypted values are copied into the saved login only for FUN logins. Each settings setter does
 * the same read-modify-write: fetch the settings, change one or two fields, push the whole object
 * back, and return the changed object on success.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.data.AESCrypt
import com.seldalin.funbelote.data.model.login.DeviceInfoDTO
import com.seldalin.funbelote.domain.model.AccountType
import com.seldalin.funbelote.domain.model.AdReward
import com.seldalin.funbelote.domain.model.BackCardSkin
import com.seldalin.funbelote.domain.model.CardSettings
import com.seldalin.funbelote.domain.model.CardSkin
import com.seldalin.funbelote.domain.model.ClaimWheelBonus
import com.seldalin.funbelote.domain.model.GameRecovery
import com.seldalin.funbelote.domain.model.HomeBadge
import com.seldalin.funbelote.domain.model.LadderInfo
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.PushToken
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.ServerConfig
import com.seldalin.funbelote.domain.model.Settings
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.UserRole
import com.seldalin.funbelote.domain.model.WheelBonus
import com.seldalin.funbelote.domain.model.home.HomeTiles
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.LoginRepository
import com.seldalin.funbelote.domain.repository.UserPrefRepository

import kotlinx.coroutines.flow.Flow

/**
 * Holds only injected repositories and use cases in read-only fields, so all state it reads or
 * changes lives behind those collaborators.
 */
class AccountUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val playerUseCase: PlayerUseCase,
    private val loginRepository: LoginRepository,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val aesCrypt: AESCrypt,
    private val userPrefRepository: UserPrefRepository
) : AccountUseCase {

    override fun hasSavedUser(): Boolean {
        return accountRepository.hasSavedUser()
    }

    /**
     * The return type is non-null, and several methods below read fields from it directly;
     * hasSavedUser is the check that tells callers a saved user exists.
     */
    override fun getSavedUser(): User {
        return accountRepository.getSavedUser()
    }

    override fun removeSavedUser() {
        accountRepository.removeSavedUser()
    }

    /**
     * The avatar URL is built before saving so the stored copy carries it.
     */
    override suspend fun saveUser(user: User) {
        playerUseCase.buildAvatarUrl(user)
        accountRepository.saveUser(user)
    }

    override suspend fun saveSettings(settings: Settings) {
        accountRepository.saveSettings(settings)
    }

    override suspend fun saveServerConfig(serverConfig: ServerConfig) {
        accountRepository.saveServerConfig(serverConfig)
    }

    override fun getServerConfig(): ServerConfig {
        return accountRepository.getServerConfig()
    }

    /**
     * Reads the saved user first for its id and its previous coin count, then fetches the fresh
     * user. On success it records the coin difference as spent tokens and replaces the saved copy
     * through saveUser, so the avatar URL is rebuilt too. On error nothing is tracked or saved,
     * and the error Result is returned unchanged.
     */
    override suspend fun getUser(): Result<User> {
        val currentUser = getSavedUser()
        return when (val result = accountRepository.getUser(currentUser.id)) {
            is Result.Success -> {
                // The difference is old coins minus new coins, taken from the copy read before the
                // refresh. For example, saved 500 and fetched 350 pass 150.0, while saved 500 and
                // fetched 600 pass -100.0.
                eventTrackingUseCase.trackSpentTokens(currentUser.coins.toFloat() - result.dataSuccess.coins)
                saveUser(result.dataSuccess)
                result
            }
            is Result.Error -> result
        }
    }

    /**
     * Replaces the avatar in three remote steps: delete the old image, upload the new bytes, then
     * register the uploaded id. The saved user is only updated once registration succeeds. The
     * returned Result is the registration result, or the upload error rewrapped in a new
     * Result.Error.
     */
    override suspend fun uploadAvatar(byteArray: ByteArray): Result<String> {
        val user = getSavedUser()
        if (user.avatarId?.isNotBlank() == true) {
            // Runs only when avatarId is non-null and not blank. The delete's Result is not
            // checked, so the upload goes ahead whatever the delete returns.
            accountRepository.deleteImage(user.avatarId!!)
        }
        when (val avatarUploaded = accountRepository.uploadAvatar(byteArray)) {
            is Result.Success -> {
                val result = accountRepository.updateAvatarId(avatarUploaded.success)
                if (result.isSuccessful) {
                    // Receives both the uploaded id and the success value returned by
                    // updateAvatarId, and runs only after that call succeeds.
                    accountRepository.updateUserAvatar(avatarUploaded.success, result.success)
                }
                return result
            }

            is Result.Error -> return Result.Error(avatarUploaded.error)
        }
    }

    /**
     * The profile update needs the current remote settings as its second argument. If fetching
     * them fails, that error is returned and the profile is never sent.
     */
    override suspend fun updateProfile(playerProfile: PlayerProfile): Result<Unit> {
        return when (val result = getUserSettings()) {
            is Result.Success -> accountRepository.updateProfile(playerProfile, result.dataSuccess)
            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun updateEmail(email: String): Result<Unit> {
        // The encrypted bytes are what both the server and the saved login receive, so the stored
        // login keeps the same encrypted form that was sent.
        val cryptedEmail = aesCrypt.crypt(email.toByteArray())
        val result = accountRepository.updateEmail(cryptedEmail)
        if (result is Result.Success) {
            val login = loginRepository.getLogin()
            // Only FUN logins store an email here. A null login or any other login type is left
            // untouched, even though the remote update already succeeded.
            if (login?.loginType == LoginType.FUN) {
                login.email = cryptedEmail
                loginRepository.saveLogin(login)
            }
        }
        return result
    }

    override suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Unit> {
        // Both passwords are encrypted before the call, but only the new one is written back into
        // the saved login, and only after the server accepts the change.
        val cryptedNewPwd = aesCrypt.crypt(newPassword.toByteArray())
        val result =
            accountRepository.updatePassword(aesCrypt.crypt(oldPassword.toByteArray()), cryptedNewPwd)
        if (result is Result.Success) {
            val login = loginRepository.getLogin()
            if (login?.loginType == LoginType.FUN) {
                login.password = cryptedNewPwd
                loginRepository.saveLogin(login)
            }
        }
        return result
    }

    /**
     * After the remote rename succeeds, it edits the saved user in place and saves it straight
     * through the repository, not through saveUser, so the avatar URL is not rebuilt on this path.
     */
    override suspend fun updateUsername(username: String): Result<Unit> {
        val result = accountRepository.updateUsername(username)
        if (result is Result.Success) {
            val user = accountRepository.getSavedUser()
            user.displayName = username
            accountRepository.saveUser(user)
        }
        return result
    }

    override suspend fun getUploadProgress(): Flow<Pair<Long, Long>> {
        return accountRepository.getUploadProgress()
    }

    override suspend fun getImageUrl(imageId: String): Result<String> {
        return accountRepository.getImageUrl(imageId)
    }

    /**
     * The profile is looked up by the saved user's id through the player use case, not through the
     * account repository.
     */
    override suspend fun getUserProfile(): Result<PlayerProfile> {
        return playerUseCase.getPlayerProfile(getSavedUser().id)
    }

    override suspend fun getUserSettings(): Result<Settings> {
        return accountRepository.getUserSettings()
    }

    override fun getUserSavedSettings(): Settings {
        return accountRepository.getUserSavedSettings()
    }

    /**
     * Template for the setters below. For example, setMusicSettings(false) fetches the settings,
     * sets music to false and sends the whole object with setPlayerSettings. If that succeeds, the
     * same modified object comes back in Result.Success; if it fails, the setPlayerSettings error
     * is returned. A failed fetch stops before anything is sent and returns the fetch error.
     */
    override suspend fun setMusicSettings(isChecked: Boolean): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.music = isChecked
                val settingsResult = accountRepository.setPlayerSettings(settings)
                // This return exits the whole function from inside the when branch; the value is
                // the same either way.
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> result.errorResult
        }
    }

    /**
     * Same read-modify-write as setMusicSettings, changing only the sounds flag.
     */
    override suspend fun setSoundsSettings(isChecked: Boolean): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.sounds = isChecked
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * Same read-modify-write, changing only whether card values are displayed.
     */
    override suspend fun setCardValueSettings(isChecked: Boolean): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.displayCardsValues = isChecked
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun setNewsletterSettings(isChecked: Boolean): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.newsletter = isChecked
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun setOfferSettings(isChecked: Boolean): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.offer = isChecked
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * Sets both communication flags in one fetch and one write. Calling setNewsletterSettings and
     * then setOfferSettings would take two fetches and two writes, and the first could succeed
     * while the second fails.
     */
    override suspend fun setCommunicationSettings(
        newsletterChecked: Boolean,
        offerChecked: Boolean
    ): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.newsletter = newsletterChecked
                settings.offer = offerChecked
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * The chosen card skin replaces the stored one inside the fetched settings, and the full
     * settings object is sent back.
     */
    override suspend fun setCardSettings(cardSkin: CardSkin): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.cardSkin = cardSkin
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun setCardBackSettings(backCardSkin: BackCardSkin): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.backCardSkin = backCardSkin
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * Same pattern for the autoPlaySingleton flag.
     */
    override suspend fun setCardSingleton(activated: Boolean): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.autoPlaySingleton = activated
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * The speed value is stored as given, with no range check in this method.
     */
    override suspend fun setAnimationSpeed(animationSpeed: Float): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.animationSpeed = animationSpeed
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * Same pattern for the trick collection delay, also stored without a range check.
     */
    override suspend fun setTrickCollectionDelay(trickCollectionDelay: Float): Result<Settings> {
        return when (val result = accountRepository.getUserSettings()) {
            is Result.Success -> {
                val settings = result.success
                settings.trickCollectionDelay = trickCollectionDelay
                val settingsResult = accountRepository.setPlayerSettings(settings)
                return if (settingsResult.isSuccessful) {
                    Result.Success(settings)
                } else {
                    settingsResult.errorResult
                }
            }

            is Result.Error -> Result.Error(result.error)
        }
    }

    override suspend fun claimWheelBonus(bonus: ClaimWheelBonus): Result<Notification> {
        return accountRepository.claimWheelBonus(bonus)
    }

    /**
     * Both calls use the same device orientation, and the saved menu is read before the fresh one
     * is fetched. The comparison uses equality on the success values, so a failed fetch against a
     * saved menu returns the fetch error, while two failures (both null) return
     * Result.Success(null).
     */
    override suspend fun getHomeMenu(): Result<HomeTiles?> {
        val orientation = userPrefRepository.getDeviceOrientation()
        // A null menu means the fetched menu is the same as the saved one
        val savedMenu = accountRepository.getHomeMenu(false, orientation)
        val homeMenu = accountRepository.getHomeMenu(true, orientation)
        return if (homeMenu.successOrNull != savedMenu.successOrNull) homeMenu else return Result.Success(null)
    }

    override suspend fun getSavedHomeMenu(): Result<HomeTiles> {
        return accountRepository.getHomeMenu(false, userPrefRepository.getDeviceOrientation())
    }

    /**
     * The sub menu is requested for the current device orientation, the same value the home menu
     * calls use.
     */
    override suspend fun getSubMenu(id: String): Result<HomeTiles> {
        val orientation = userPrefRepository.getDeviceOrientation()
        return accountRepository.getSubMenu(id, orientation)
    }

    override suspend fun getAdRewards(): Result<List<AdReward>> {
        return accountRepository.getAdRewards()
    }

    /**
     * Picks the first reward whose name is exactly "multiplayer". An empty list or no match gives
     * Result.Success(null), and a failed fetch passes its error on.
     */
    override suspend fun getMultiPlayerAdReward(): Result<AdReward?> {
        val result = accountRepository.getAdRewards()
        return if (result.isSuccessful) {
            Result.Success(result.successOrNull?.firstOrNull { it.name == "multiplayer" })
        } else {
            result.errorResult
        }
    }

    /**
     * Uploads only when the current FCM token differs from the saved one or force is true, and
     * returns the setPushToken result. For example, with saved token T1 and current T1, force
     * false returns Success(false) without sending anything, while force true sends T1. With
     * current T2, T2 is sent regardless of force.
     */
    override suspend fun uploadPushToken(force: Boolean): Result<Boolean> {
        val result = accountRepository.getFCMToken()
        if (result.isSuccessful) {
            val fcmToken = result.success
            val savedToken = accountRepository.getSavedFCMToken()
            if (fcmToken != savedToken || force) {
                return accountRepository.setPushToken(PushToken(fcmToken))
            }
            return Result.Success(false) // Token unchanged, nothing uploaded
        } else {
            return result.errorResult
        }
    }

    /**
     * Validity is checked for the user token held by the login repository, not for anything stored
     * in the account repository.
     */
    override suspend fun checkTokenValidity(): Result<Boolean> {
        return accountRepository.checkTokenValidity(loginRepository.getUserToken())
    }

    override suspend fun getAvailableCards(): Result<CardSettings> {
        return accountRepository.getAvailableCardsSettings()
    }

    override fun shouldShowAdForAccount(): Boolean {
        // Non-admin accounts always see ads
        if (getSavedUser().role != UserRole.ADMIN) return true
        // Admin accounts follow the stored preference
        return accountRepository.getShowAd()
    }

    /**
     * True only when the saved user's account type is GUEST, so it depends on a user having been
     * saved.
     */
    override fun isGuest(): Boolean {
        return getSavedUser().accountType == AccountType.GUEST
    }

    override suspend fun getHomeInfo(): Result<LadderInfo> {
        return accountRepository.getHomeInfo()
    }

    override suspend fun checkGameRecovery(): Result<GameRecovery?> {
        return accountRepository.checkGameRecovery()
    }

    override suspend fun activateCampaign(name: String): Result<Boolean> {
        return accountRepository.activateCampaign(name)
    }

    override suspend fun claimFidelityBonus(): Result<Notification> {
        return accountRepository.claimFidelityBonus()
    }

    override suspend fun claimAdsBonus(): Result<Notification> {
        return accountRepository.claimAdsBonus()
    }

    override suspend fun getWheelBonus(): Result<WheelBonus> {
        return accountRepository.getWheelBonus()
    }

    override suspend fun getHomeBadge(): Result<HomeBadge> {
        return accountRepository.getHomeBadge()
    }

    /**
     * The onboarding game id is a Long read through the account repository, and setOnBoardingGame
     * below writes it through the same repository.
     */
    override fun getOnBoardingGame(): Long {
        return accountRepository.getOnBoardingGame()
    }

    override fun setOnBoardingGame(gameId: Long) {
        accountRepository.setOnBoardingGame(gameId)
    }

    /**
     * Device info comes from the login repository, unlike the account data handled by the rest of
     * this class.
     */
    override fun getDeviceInfo(): DeviceInfoDTO {
        return loginRepository.getDeviceInfo()
    }
}
