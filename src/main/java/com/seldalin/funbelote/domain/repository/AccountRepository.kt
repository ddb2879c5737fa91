/*
 * Defines the account operations the domain layer depends on: the saved user, settings, server
 * config, home menus, push tokens, avatar and profile edits, and bonuses. Plain functions hand
 * back values directly. Most suspend functions wrap their outcome in Result, so callers can handle
 * failure without exceptions. getUploadProgress returns a Flow instead, and saveServerConfig,
 * deleteImage and getSavedFCMToken return Unit or a nullable value.
 */
package com.seldalin.funbelote.domain.repository

import com.seldalin.funbelote.domain.model.AdReward
import com.seldalin.funbelote.domain.model.CardSettings
import com.seldalin.funbelote.domain.model.ClaimWheelBonus
import com.seldalin.funbelote.domain.model.DeviceOrientation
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
import com.seldalin.funbelote.domain.model.WheelBonus
import com.seldalin.funbelote.domain.model.home.HomeTiles

import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    /**
     * getSavedUser returns a non-null User, so this is the only way in the interface to ask
     * whether a user is stored.
     */
    fun hasSavedUser(): Boolean
    fun saveUser(playerUser: User)
    fun removeSavedUser()
    fun getSavedUser(): User
    fun updateUserAvatar(avatarId: String, avatarUrl: String)
    fun getDealPlayed(): Int
    fun setDealPlayed(played: Int)
    /**
     * A suspend settings read that can fail through Result, unlike getUserSavedSettings, which
     * returns a Settings directly.
     */
    suspend fun getUserSettings(): Result<Settings>
    fun getUserSavedSettings(): Settings
    fun saveSettings(settings: Settings)
    suspend fun saveServerConfig(serverConfig: ServerConfig)
    fun getServerConfig(): ServerConfig
    fun getShowAd() : Boolean
    fun getOnBoardingGame(): Long
    fun setOnBoardingGame(gameId: Long)

    suspend fun getHomeBadge() : Result<HomeBadge>
    /**
     * fromNetwork is chosen by the caller, and orientation lets the same menu be requested for
     * each device orientation.
     */
    suspend fun getHomeMenu(fromNetwork: Boolean, orientation: DeviceOrientation): Result<HomeTiles>
    /**
     * Looks up a submenu by its String id and returns the same HomeTiles shape as the home menu.
     */
    suspend fun getSubMenu(id: String, orientation: DeviceOrientation): Result<HomeTiles>
    suspend fun getHomeInfo(): Result<LadderInfo>

    /**
     * Returns the token wrapped in Result, while getSavedFCMToken returns a nullable String with
     * no failure case.
     */
    suspend fun getFCMToken(): Result<String>
    suspend fun setPushToken(pushToken: PushToken): Result<Boolean>
    suspend fun getSavedFCMToken(): String?

    suspend fun getUser(userId: Long): Result<User>
    suspend fun checkTokenValidity(token: String): Result<Boolean>

    suspend fun checkGameRecovery(): Result<GameRecovery>

    /**
     * Takes raw image bytes and returns a String on success.
     */
    suspend fun uploadAvatar(byteArray: ByteArray): Result<String>
    suspend fun getUploadProgress(): Flow<Pair<Long, Long>>
    suspend fun deleteImage(imageId: String)
    suspend fun updateAvatarId(avatarId: String): Result<String>
    suspend fun updateUsername(username: String): Result<Unit>
    suspend fun updateEmail(email: String): Result<Unit>
    /**
     * Needs both the old and the new password.
     */
    suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Unit>
    /**
     * Sends the profile and the settings together in one call, unlike setPlayerSettings, which
     * sends settings alone.
     */
    suspend fun updateProfile(playerProfile: PlayerProfile, settings: Settings): Result<Unit>
    suspend fun setPlayerSettings(settings: Settings): Result<Unit>
    suspend fun getImageUrl(imageId: String): Result<String>
    suspend fun getAvailableCardsSettings(): Result<CardSettings>

    suspend fun getWheelBonus(): Result<WheelBonus>
    suspend fun claimWheelBonus(bonus: ClaimWheelBonus): Result<Notification>
    suspend fun claimAdsBonus(): Result<Notification>
    suspend fun getAdRewards(): Result<List<AdReward>>

    suspend fun activateCampaign(name: String): Result<Boolean>
    suspend fun claimFidelityBonus(): Result<Notification>
}
