package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.data.model.login.DeviceInfoDTO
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
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.ServerConfig
import com.seldalin.funbelote.domain.model.Settings
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.WheelBonus
import com.seldalin.funbelote.domain.model.home.HomeTiles
import kotlinx.coroutines.flow.Flow

/**
 * Account, settings and home-screen operations. Every suspending member except saveServerConfig,
 * saveUser and saveSettings reports its outcome as a Result for the caller to unwrap.
 */
interface AccountUseCase {

    /**
     * Settable, so any holder of the use case can read and overwrite it.
     */
    fun getOnBoardingGame(): Long
    fun setOnBoardingGame(gameId: Long)
    fun hasSavedUser(): Boolean
    /**
     * hasSavedUser tells first whether a user is stored.
     */
    fun getSavedUser(): User
    fun getUserSavedSettings(): Settings
    fun isGuest(): Boolean
    /**
     * Not suspending, unlike saveUser, so it can be called from non-coroutine code.
     */
    fun removeSavedUser()
    /**
     * Read it only after a config has been stored with saveServerConfig.
     */
    fun getServerConfig(): ServerConfig
    suspend fun saveServerConfig(serverConfig: ServerConfig): Unit
    /**
     * Plain suspend with no Result, so any failure reaches the caller directly.
     */
    suspend fun saveUser(user: User): Unit
    suspend fun saveSettings(settings: Settings): Unit
    /**
     * Non-null and non-suspending, so it is always available synchronously.
     */
    fun getDeviceInfo(): DeviceInfoDTO

    /**
     * Each setter returns Result<Settings> rather than Unit, so on success the caller gets a
     * Settings value to show instead of rebuilding it locally.
     */
    suspend fun setAnimationSpeed(animationSpeed: Float): Result<Settings>

    suspend fun setMusicSettings(isChecked : Boolean): Result<Settings>
    suspend fun setSoundsSettings(isChecked : Boolean): Result<Settings>
    suspend fun setCardValueSettings(isChecked : Boolean): Result<Settings>
    suspend fun setCardSingleton(activated : Boolean): Result<Settings>
    /**
     * setCommunicationSettings sets this flag together with the offer flag in one call.
     */
    suspend fun setNewsletterSettings(isChecked : Boolean): Result<Settings>
    suspend fun setOfferSettings(isChecked : Boolean): Result<Settings>

    /**
     * Modifie le délai de ramassage des plis
     */
    suspend fun setTrickCollectionDelay(trickCollectionDelay: Float): Result<Settings>

    /**
     * Modifie la couleur du dos de la carte
     */
    suspend fun setCardBackSettings(backCardSkin: BackCardSkin): Result<Settings>

    /**
     * Modifie la couleur de la carte
     */
    suspend fun setCardSettings(cardSkin: CardSkin): Result<Settings>

    /**
     * Enregistre les préférences de communication de l'utilisateur
     */
    suspend fun setCommunicationSettings(
        newsletterChecked : Boolean,
        offerChecked : Boolean
    ): Result<Settings>

    /**
     * Définit la nouvelle image de l'utilisateur
     */
    suspend fun uploadAvatar(byteArray: ByteArray): Result<String?>

    /**
     * Récupère le profil de l'utilisateur
     */
    suspend fun getUserProfile(): Result<PlayerProfile>

    /**
     * Récupère le pourcentage de la progréssion de l'upload
     */
    suspend fun getUploadProgress(): Flow<Pair<Long, Long>>

    /**
     * Mets à jour le profil de l'utilisateur
     */
    suspend fun updateProfile(playerProfile: PlayerProfile): Result<Unit>

    /**
     * Modifie le username de l'utilisateur
     */
    suspend fun updateUsername(username: String): Result<Unit>

    /**
     * Récupère les informations de la home
     */
    suspend fun getHomeMenu(): Result<HomeTiles?>

    /**
     * Récupère le menu de la home enregistré
     */
    suspend fun getSavedHomeMenu(): Result<HomeTiles>

    /**
     * Récupère les informations sur ses échelons et son classemnt
     */
    suspend fun getHomeInfo(): Result<LadderInfo>

    /**
     * Recupère les informations du menu secondaire
     */
    suspend fun getSubMenu(id : String): Result<HomeTiles>

    /**
     * Envoie le token pour les notifications
     */
    suspend fun uploadPushToken(force : Boolean): Result<Boolean>

    /**
     * Récupère l'image détaillé
     */
    suspend fun getImageUrl(imageId: String): Result<String?>

    /**
     * Récupère l'utilisateur
     */
    suspend fun getUser(): Result<User>

    /**
     * Vérifie que le jeton d'accés est toujours valide
     */
    suspend fun checkTokenValidity(): Result<Boolean>

    /**
     * Récupère les paramètres de l'utilisateur
     */
    suspend fun getUserSettings(): Result<Settings>

    /**
     * Mets a jour l'adresse email
     */
    suspend fun updateEmail(email: String): Result<Unit>

    /**
     * Vérifie si il y a une partie d'entrainement à recupérer
     */
    suspend fun checkGameRecovery(): Result<GameRecovery?>

    /**
     * Récupère les couleurs de cartes et de dos de cartes disponibles
     */
    suspend fun getAvailableCards(): Result<CardSettings>

    /**
     * Active une campagne
     */
    suspend fun activateCampaign(name: String): Result<Boolean>

    /**
     * Mets à jour le mot de passe de l'utilisateur
     */
    suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ): Result<Unit>

    /**
     * Indique si on doit afficher une publicité pour le compte de l'utilisateur
     */
    fun shouldShowAdForAccount(): Boolean

    /**
     * Récupère les informations du bonus de la roue de la fortune
     */
    suspend fun getWheelBonus(): Result<WheelBonus>

    /**
     * Valides le tirage de la roue de la fortune
     */
    suspend fun claimWheelBonus(bonus: ClaimWheelBonus): Result<Notification>

    /**
     * Récupère les liens vers les récompenses publicitaires
     */
    suspend fun getAdRewards(): Result<List<AdReward>>

    /**
     * Récupère le lien vers la récompense publicitaire multijoueur
     */
    suspend fun getMultiPlayerAdReward(): Result<AdReward?>

    /**
     * Indique au serveur que le joueur à visionné une publicité
     */
    suspend fun claimAdsBonus(): Result<Notification>

    /**
     * Récupère les informations du carré de la home session (avancement de la collecte + information visuelle)
     */
    suspend fun getHomeBadge(): Result<HomeBadge>

    /**
     * Indique au serveur que le joueur à joué suffisamment pour récupérer sa récompense de fidélité
     */
    suspend fun claimFidelityBonus(): Result<Notification>
}
