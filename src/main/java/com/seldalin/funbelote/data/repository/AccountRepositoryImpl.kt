/*
 * Serves account and home-screen data by combining three sources: remote calls through
 * dataNetwork, image operations through imageCloudSaver, and key-value storage in sharedPref, with
 * in-memory fields as a cache. Most network methods pass the request result through a mapper with
 * automaticMapper, which turns transport objects into domain models. Home tiles, ad rewards and
 * settings are loaded from the network once and then answered from memory. The user, server config
 * and settings getters use `!!`, so the matching save or load must run before them or they throw.
 */
package com.seldalin.funbelote.data.repository

import com.google.firebase.messaging.FirebaseMessaging
import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.mapper.AdRewardMapper
import com.seldalin.funbelote.data.mapper.CardSettingsMapper
import com.seldalin.funbelote.data.mapper.ClaimWheelBonusMapper
import com.seldalin.funbelote.data.mapper.DeviceOrientationMapper
import com.seldalin.funbelote.data.mapper.GameRecoveryMapper
import com.seldalin.funbelote.data.mapper.HomeBadgeMapper
import com.seldalin.funbelote.data.mapper.HomeTilesMapper
import com.seldalin.funbelote.data.mapper.LadderInfoMapper
import com.seldalin.funbelote.data.mapper.NotificationMapper
import com.seldalin.funbelote.data.mapper.PlayerProfileMapper
import com.seldalin.funbelote.data.mapper.PushTokenMapper
import com.seldalin.funbelote.data.mapper.SettingsMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.mapper.UserMapper
import com.seldalin.funbelote.data.mapper.WheelBonusMapper
import com.seldalin.funbelote.data.model.ProfileRequestDTO
import com.seldalin.funbelote.data.model.SettingsRequestDTO
import com.seldalin.funbelote.data.model.UpdateEmailRequestDTO
import com.seldalin.funbelote.data.model.UpdatePasswordRequestDTO
import com.seldalin.funbelote.data.model.UpdateUsernameRequestDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.data.remote.image.ImageCloudSaver
import com.seldalin.funbelote.domain.model.AdReward
import com.seldalin.funbelote.domain.model.CardSettings
import com.seldalin.funbelote.domain.model.ClaimWheelBonus
import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.GameRecovery
import com.seldalin.funbelote.domain.model.HomeBadge
import com.seldalin.funbelote.domain.model.ImageCloudSize
import com.seldalin.funbelote.domain.model.LadderInfo
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.PlayerProfile
import com.seldalin.funbelote.domain.model.PushToken
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.ServerConfig
import com.seldalin.funbelote.domain.model.Settings
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.WheelBonus
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.model.home.HomeTiles
import com.seldalin.funbelote.domain.repository.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AccountRepositoryImpl(

    private val dataNetwork: DataNetwork,
    private val imageCloudSaver: ImageCloudSaver,
    private val sharedPref: SharedPref

): AccountRepository {

    /**
     * Kept only in memory for the life of this instance; nothing in this class writes it to
     * sharedPref.
     */
    private var currentUser: User? = null
    /**
     * Filled only by a successful network call in getHomeMenu and read back when that method is
     * called with fromNetwork false.
     */
    private var homeTiles: HomeTiles? = null
    private var settings: Settings? = null
    /**
     * Once set, it is never reset here, so getAdRewards calls the network at most once per
     * instance after a success.
     */
    private var adRewards: List<AdReward>? = null
    private var serverConfig: ServerConfig? = null


    // Saving the user in memory
    override fun saveUser(playerUser: User) {
        currentUser = playerUser
    }

    override fun saveSettings(settings: Settings) {
        this.settings = settings
    }

    // Getting the saved user
    override fun getSavedUser(): User {
        // Throws NullPointerException when no user has been saved or after removeSavedUser, so
        // check hasSavedUser first.
        return currentUser!!
    }

    // Verifying if the user is saved
    override fun hasSavedUser(): Boolean {
        return currentUser != null
    }

    // Removing the user
    override fun removeSavedUser() {
        currentUser = null
    }

    // Updating the user avatar id and url
    override fun updateUserAvatar(avatarId: String, avatarUrl: String) {
        // Safe calls make both assignments do nothing when no user is saved, so an avatar update
        // before login is silently dropped.
        currentUser?.avatarId = avatarId
        currentUser?.avatarUrl = avatarUrl
    }

    override suspend fun getHomeMenu(fromNetwork: Boolean, orientation: DeviceOrientation): Result<HomeTiles> {

        // Cache-only path: no request is made, and the caller gets an error when the network path
        // has never succeeded.
        if (fromNetwork.not()) {
            return if (homeTiles != null) {
                Result.Success(homeTiles!!)
            } else {
                Result.Error(ServerError.CustomError("No home saved", ""))
            }
        }

        val dataOrientation = DeviceOrientationMapper().mapToDTO(orientation)
        val apiRequest = dataNetwork.getHomeMenu(dataOrientation)
        val result = apiRequest.automaticMapper(HomeTilesMapper())
        // The cache changes only on success, so a failed refresh leaves the last good tiles
        // available to later cache-only calls.
        if (result.isSuccessful) {
            homeTiles = result.success
        }

        return result
    }

    /**
     * Sub-menus are never cached, so every call goes to the network.
     */
    override suspend fun getSubMenu(id: String, orientation: DeviceOrientation): Result<HomeTiles> {
        val dataOrientation = DeviceOrientationMapper().mapToDTO(orientation)
        val apiRequest = dataNetwork.getSubMenu(id, dataOrientation)
        return apiRequest.automaticMapper(HomeTilesMapper())
    }

    override suspend fun getAdRewards(): Result<List<AdReward>> {
        // A cached list is returned without a request, even if it is empty.
        if (adRewards != null) return Result.Success(adRewards!!)

        val apiRequest = dataNetwork.getAdRewards()

        if (apiRequest.isSuccessful) {
            val adRewardsDto = apiRequest.success
            // Each transport object is mapped on its own. An empty server list is cached as an
            // empty list, which stops later calls from fetching it again.
            adRewards = adRewardsDto.map { dto -> AdRewardMapper().mapFromDTO(dto) }

            return Result.Success(adRewards!!)
        } else {
            // On failure nothing is cached, so the next call tries the network again.
            return apiRequest.errorResult
        }
    }

    override suspend fun setPushToken(pushToken: PushToken): Result<Boolean> {
        // The token is stored locally before the server call, so getSavedFCMToken returns it even
        // if the upload below fails.
        sharedPref.setString("USER_PUSH_TOKEN", pushToken.fcmToken)
        val dto = PushTokenMapper().mapToDTO(pushToken)
        val apiRequest = dataNetwork.setPushToken(dto)
        return apiRequest.automaticMapper(SimpleResponseMapper())
    }

    /**
     * Wraps the Firebase task callback in a suspend call. The coroutine is resumed once, when the
     * task completes, and a failure becomes a Result.Error instead of an exception.
     */
    override suspend fun getFCMToken(): Result<String> = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // `!!` throws inside the listener if a successful task has a null result, and then
                // the coroutine is never resumed.
                val token = task.result!!
                continuation.resume(Result.Success(token))
            } else {
                continuation.resume(Result.Error(ServerError.CustomError("FCM token", "Impossible to get FCM token")))
            }
        }
    }

    override suspend fun checkTokenValidity(token: String): Result<Boolean> {
        val apiRequest = dataNetwork.checkTokenValidity(token)
        return apiRequest.automaticMapper(SimpleResponseMapper())
    }

    override suspend fun getAvailableCardsSettings(): Result<CardSettings> {
        val apiRequest = dataNetwork.getAvailableCards()
        return apiRequest.automaticMapper(CardSettingsMapper())
    }

    override suspend fun saveServerConfig(serverConfig: ServerConfig) {
        this.serverConfig = serverConfig
    }

    override fun getServerConfig(): ServerConfig {
        // Throws NullPointerException unless saveServerConfig ran earlier on this instance.
        return serverConfig!!
    }

    override fun getShowAd(): Boolean {
        // Returns false when the flag has never been stored.
        return sharedPref.getBoolean("SHOW_AD", false)
    }

    override suspend fun getHomeInfo(): Result<LadderInfo> {
        val apiRequest = dataNetwork.getLadderInfo()
        return apiRequest.automaticMapper(LadderInfoMapper())
    }

    override fun setDealPlayed(played: Int) {
        // Overwrites the stored count rather than adding to it, so callers pass the new total.
        sharedPref.setInt("DEAL_PLAY", played)
    }

    override fun getDealPlayed(): Int {
        // Returns 0 before the first setDealPlayed.
        return sharedPref.getInt("DEAL_PLAY", 0)
    }

    override suspend fun checkGameRecovery(): Result<GameRecovery> {
        val apiRequest = dataNetwork.checkGameRecovery()
        return apiRequest.automaticMapper(GameRecoveryMapper())
    }

    override suspend fun activateCampaign(name: String): Result<Boolean> {
        val apiRequest = dataNetwork.activateCampaign(name)
        return apiRequest.automaticMapper(SimpleResponseMapper())
    }

    override suspend fun claimFidelityBonus(): Result<Notification> {
        val apiRequest = dataNetwork.claimFidelityBonus()
        return apiRequest.automaticMapper(NotificationMapper())
    }

    override suspend fun claimAdsBonus(): Result<Notification> {
        val apiRequest = dataNetwork.claimAdsBonus()
        return apiRequest.automaticMapper(NotificationMapper())
    }

    override suspend fun getWheelBonus(): Result<WheelBonus> {
        val apiRequest = dataNetwork.getWheelBonus()
        return apiRequest.automaticMapper(WheelBonusMapper())
    }

    override suspend fun claimWheelBonus(bonus: ClaimWheelBonus): Result<Notification> {
        val dto = ClaimWheelBonusMapper().mapToDTO(bonus)
        val apiRequest = dataNetwork.claimWheelBonus(dto)
        return apiRequest.automaticMapper(NotificationMapper())
    }

    override suspend fun getHomeBadge(): Result<HomeBadge> {
        val apiRequest = dataNetwork.getHomeBadge()
        return apiRequest.automaticMapper(HomeBadgeMapper())
    }

    override fun getOnBoardingGame(): Long {
        // Returns 0L when setOnBoardingGame has never been called.
        return sharedPref.getLong("ON_BOARDING_GAME", 0L)
    }

    override fun setOnBoardingGame(gameId: Long) {
        sharedPref.setLong("ON_BOARDING_GAME", gameId)
    }

    override suspend fun getUser(userId: Long): Result<User> {
        val apiRequest = dataNetwork.getUser(userId)
        return apiRequest.automaticMapper(UserMapper())
    }

    override suspend fun getSavedFCMToken(): String {
        // Returns the default only when setPushToken has never stored a token on this device.
        return sharedPref.getString("USER_PUSH_TOKEN", "")
    }

    override suspend fun uploadAvatar(byteArray: ByteArray): Result<String> {
        // The upload's progress is exposed separately through getUploadProgress.
        return imageCloudSaver.uploadImage(byteArray)
    }

    override suspend fun updateProfile(playerProfile: PlayerProfile, settings: Settings): Result<Unit> {
        val playerSettings = SettingsMapper().mapToDTO(settings)
        val player = PlayerProfileMapper().mapToDTO(playerProfile)
        // Player and settings are mapped on their own and sent together in one request.
        val requestDTO = ProfileRequestDTO(player, playerSettings)
        return dataNetwork.updateProfile(requestDTO)
    }

    override suspend fun updateEmail(email: String): Result<Unit> {
        return dataNetwork.updateEmail(UpdateEmailRequestDTO(email))
    }

    override suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Unit> {
        // The request constructor takes the new password first and the old one second, which is
        // the reverse of this method's parameters.
        return dataNetwork.updatePassword(UpdatePasswordRequestDTO(newPassword, oldPassword))
    }

    override suspend fun updateUsername(username: String): Result<Unit> {
        return dataNetwork.updateUsername(UpdateUsernameRequestDTO(username))
    }

    override suspend fun getUploadProgress(): Flow<Pair<Long, Long>> {
        return imageCloudSaver.getUploadProgress()
    }

    override suspend fun deleteImage(imageId: String) {
        imageCloudSaver.deleteImage(imageId)
    }

    override suspend fun updateAvatarId(avatarId: String): Result<String> {
        val apiRequest = dataNetwork.updateAvatarId(avatarId)
        // The server must accept the new avatar id before its URL is looked up. Any non-success
        // result is turned into an error carrying the same error value.
        if (apiRequest !is Result.Success) {
            return Result.Error(apiRequest.error)
        } else {
            // Asks for the SMALL size, the same size getImageUrl uses.
            return imageCloudSaver.getImageUrl(avatarId, ImageCloudSize.SMALL)
        }
    }

    override suspend fun getImageUrl(imageId: String): Result<String> {
        return imageCloudSaver.getImageUrl(imageId, ImageCloudSize.SMALL)
    }

    override suspend fun getUserSettings(): Result<Settings> {
        // Cached settings skip the network. They can come from saveSettings, setPlayerSettings or
        // an earlier load.
        if (settings != null) {
            return Result.Success(settings!!)
        } else {
            val apiRequest = dataNetwork.getPlayerSettings()
            val result = apiRequest.automaticMapper(SettingsMapper())
            // The cache gets the successful value. On a failed call it gets whatever successOrNull
            // returns, so the next call fetches again only if that is null.
            settings = result.successOrNull
            return result
        }
    }

    override fun getUserSavedSettings(): Settings {
        // Throws unless settings were loaded or saved earlier on this instance.
        return settings!!
    }

    override suspend fun setPlayerSettings(settings: Settings): Result<Unit> {
        // The cache is updated before the request, so a failed request still leaves the new
        // settings in memory while the server keeps the old ones.
        this.settings = settings
        val settingsDto = SettingsMapper().mapToDTO(settings)
        val request = SettingsRequestDTO(settingsDto)
        val apiRequest = dataNetwork.setPlayerSettings(request)

        if (apiRequest.isSuccessful) {
            // Stores the same value again through saveSettings; the cache was already set above.
            saveSettings(settings)
        }

        return apiRequest
    }
}
