/*
 * Declares the contract for the app's remote calls. There is one suspend function per operation,
 * and each takes either plain values or a request DTO. Each returns the domain Result type
 * wrapping a response DTO, a list, a paged result or Unit. No shared state or call order is
 * expressed here: an implementation decides how requests travel and how failures become a Result.
 * Callers must invoke every member from a coroutine because each one suspends.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.AchievementDTO
import com.seldalin.funbelote.data.model.AchievementStateDTO
import com.seldalin.funbelote.data.model.AdRewardDTO
import com.seldalin.funbelote.data.model.CardSettingsDTO
import com.seldalin.funbelote.data.model.ChallengeBadgeDTO
import com.seldalin.funbelote.data.model.ChallengeDTO
import com.seldalin.funbelote.data.model.ChallengeDetailDTO
import com.seldalin.funbelote.data.model.ChallengeHistoryDTO
import com.seldalin.funbelote.data.model.ChallengeInviteDTO
import com.seldalin.funbelote.data.model.ChallengeResponseDTO
import com.seldalin.funbelote.data.model.ChallengeStatsItemDTO
import com.seldalin.funbelote.data.model.ChallengeTypeResponseDTO
import com.seldalin.funbelote.data.model.ClaimWheelBonusDTO
import com.seldalin.funbelote.data.model.ConnectionStatusDTO
import com.seldalin.funbelote.data.model.CreateGuestDTO
import com.seldalin.funbelote.data.model.FriendsConnectedDTO
import com.seldalin.funbelote.data.model.GameCreationDTO
import com.seldalin.funbelote.data.model.GameCreationTrainingDTO
import com.seldalin.funbelote.data.model.GameDataDTO
import com.seldalin.funbelote.data.model.GameDealHistoryDTO
import com.seldalin.funbelote.data.model.GameExportDTO
import com.seldalin.funbelote.data.model.GameJsonRequestDTO
import com.seldalin.funbelote.data.model.GamePlayAuctionDTO
import com.seldalin.funbelote.data.model.GamePlayCardDTO
import com.seldalin.funbelote.data.model.GameReplayDTO
import com.seldalin.funbelote.data.model.GameRequestDTO
import com.seldalin.funbelote.data.model.GameTreeDTO
import com.seldalin.funbelote.data.model.HomeBadgeDTO
import com.seldalin.funbelote.data.model.HomeTilesDTO
import com.seldalin.funbelote.data.model.LadderDTO
import com.seldalin.funbelote.data.model.LadderInfoDTO
import com.seldalin.funbelote.data.model.MatchmakingSubscribeDTO
import com.seldalin.funbelote.data.model.NotificationDTO
import com.seldalin.funbelote.data.model.NotificationReadDTO
import com.seldalin.funbelote.data.model.PagedResultDTO
import com.seldalin.funbelote.data.model.PlayerDTO
import com.seldalin.funbelote.data.model.PlayerIdsRequestDTO
import com.seldalin.funbelote.data.model.PlayerListDTO
import com.seldalin.funbelote.data.model.PlayerProfileDTO
import com.seldalin.funbelote.data.model.PlayerStatsDTO
import com.seldalin.funbelote.data.model.ProductDTO
import com.seldalin.funbelote.data.model.ProfileRequestDTO
import com.seldalin.funbelote.data.model.PurchaseRequestDTO
import com.seldalin.funbelote.data.model.PushTokenDTO
import com.seldalin.funbelote.data.model.QuestDTO
import com.seldalin.funbelote.data.model.QuestItemDTO
import com.seldalin.funbelote.data.model.ReferralDTO
import com.seldalin.funbelote.data.model.ReplayRequestDTO
import com.seldalin.funbelote.data.model.ResetPasswordRequestDTO
import com.seldalin.funbelote.data.model.SendEmoteDTO
import com.seldalin.funbelote.data.model.SettingsDTO
import com.seldalin.funbelote.data.model.SettingsRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.StartupChecksDTO
import com.seldalin.funbelote.data.model.TimerRequestDTO
import com.seldalin.funbelote.data.model.TournamentDealDTO
import com.seldalin.funbelote.data.model.TournamentDealLadderDTO
import com.seldalin.funbelote.data.model.TournamentHistoryDTO
import com.seldalin.funbelote.data.model.TournamentInfoDTO
import com.seldalin.funbelote.data.model.TournamentLadderDTO
import com.seldalin.funbelote.data.model.TournamentPlayerDTO
import com.seldalin.funbelote.data.model.TournamentSubscribeDTO
import com.seldalin.funbelote.data.model.UpdateEmailRequestDTO
import com.seldalin.funbelote.data.model.UpdatePasswordRequestDTO
import com.seldalin.funbelote.data.model.UpdateUsernameRequestDTO
import com.seldalin.funbelote.data.model.UserDTO
import com.seldalin.funbelote.data.model.VerifyEmailDTO
import com.seldalin.funbelote.data.model.VerifyPromoteResponseDTO
import com.seldalin.funbelote.data.model.WheelBonusDTO
import com.seldalin.funbelote.data.model.login.GameRecoveryDTO
import com.seldalin.funbelote.data.model.login.LoginFacebookDTO
import com.seldalin.funbelote.data.model.login.LoginFunDTO
import com.seldalin.funbelote.data.model.login.LoginGoogleDTO
import com.seldalin.funbelote.data.model.login.LoginResponseDTO
import com.seldalin.funbelote.data.model.login.PromoteFacebookDTO
import com.seldalin.funbelote.data.model.login.PromoteFunDTO
import com.seldalin.funbelote.data.model.login.PromoteGoogleDTO
import com.seldalin.funbelote.domain.model.Result

/**
 * Every member is abstract and suspending, so any implementation, including a test fake, only has
 * to produce the same Result shapes. Adding a member here forces every implementation to supply
 * it.
 */
interface DataNetwork {
    suspend fun createGuestAccount(createGuest: CreateGuestDTO): Result<UserDTO>
    suspend fun verifyEmail(email: String): Result<VerifyEmailDTO>
    /**
     * The three login methods differ only in their request DTO and all yield the same
     * LoginResponseDTO, so code after login can handle each provider's result the same way.
     */
    suspend fun loginFun(login: LoginFunDTO): Result<LoginResponseDTO>
    suspend fun loginFacebook(loginFacebook: LoginFacebookDTO): Result<LoginResponseDTO>
    suspend fun loginGoogle(loginGoogle: LoginGoogleDTO): Result<LoginResponseDTO>
    /**
     * The promoteVerify methods take the same request DTOs as the promote methods below but return
     * VerifyPromoteResponseDTO instead of UserDTO. One built request object can therefore be
     * passed to both the verify call and the promote call.
     */
    suspend fun promoteVerifyFun(promoteFun: PromoteFunDTO): Result<VerifyPromoteResponseDTO>
    suspend fun promoteVerifyFacebook(promoteFacebook: PromoteFacebookDTO): Result<VerifyPromoteResponseDTO>
    suspend fun promoteVerifyGoogle(promoteGoogle: PromoteGoogleDTO): Result<VerifyPromoteResponseDTO>
    suspend fun promoteFun(promoteFun: PromoteFunDTO): Result<UserDTO>
    suspend fun promoteFacebook(promoteFacebook: PromoteFacebookDTO): Result<UserDTO>
    suspend fun promoteGoogle(promoteGoogle: PromoteGoogleDTO): Result<UserDTO>
    /**
     * getPlayerProfile and getUser both take a single Long id but return different DTO types, so
     * the compiler will not flag passing one kind of id to the other call.
     */
    suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfileDTO>
    suspend fun getUser(userId: Long): Result<UserDTO>
    suspend fun setAchievementState(achievementState: AchievementStateDTO): Result<SimpleResponseDTO>
    suspend fun getAchievement(achievementId: String): Result<AchievementDTO>
    suspend fun startupChecks(): Result<StartupChecksDTO>
    suspend fun getHomeBadge(): Result<HomeBadgeDTO>
    /**
     * The update methods return Result<Unit>, so a success carries no data. A caller that needs
     * the new values has to read them through another call.
     */
    suspend fun updateProfile(profileRequest: ProfileRequestDTO): Result<Unit>
    suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequestDTO): Result<Unit>
    suspend fun updateEmail(updateEmailRequest: UpdateEmailRequestDTO): Result<Unit>
    /**
     * Unlike its neighbours, the avatar is sent as a bare String rather than a request DTO.
     */
    suspend fun updateAvatarId(avatarId: String): Result<Unit>
    suspend fun updateUsername(updateUsernameRequest: UpdateUsernameRequestDTO): Result<Unit>
    suspend fun getWheelBonus(): Result<WheelBonusDTO>
    /**
     * claimWheelBonus, claimFidelityBonus and claimAdsBonus all answer with a NotificationDTO
     * rather than an updated user.
     */
    suspend fun claimWheelBonus(bonus: ClaimWheelBonusDTO): Result<NotificationDTO>
    /**
     * orientation is a raw String, so this contract does not restrict its values. getSubMenu takes
     * the same orientation plus a menu id.
     */
    suspend fun getHomeMenu(orientation: String): Result<HomeTilesDTO>
    suspend fun getSubMenu(id: String, orientation: String): Result<HomeTilesDTO>
    suspend fun getGameTree(): Result<GameTreeDTO>
    suspend fun getPlayersFromId(playerIdsRequest: PlayerIdsRequestDTO): Result<PlayerListDTO>
    suspend fun setNotificationRead(notificationRead: NotificationReadDTO): Result<SimpleResponseDTO>
    /**
     * Paged lookups take an offset and a size as plain Ints, with no range enforced here, and
     * return PagedResultDTO. getLadder adds a period String and a followers flag ahead of paging.
     */
    suspend fun getLadder(period: String, offset: Int, size: Int, followers: Boolean): Result<PagedResultDTO<LadderDTO>>
    suspend fun getLadderInfo(): Result<LadderInfoDTO>
    /**
     * getShopProducts and getAdRewards return whole lists rather than paged results, which is why
     * they take no offset or size.
     */
    suspend fun getShopProducts(): Result<List<ProductDTO>>
    suspend fun claimFidelityBonus(): Result<NotificationDTO>
    suspend fun validateShopPurchase(purchaseRequest: PurchaseRequestDTO): Result<UserDTO>
    suspend fun getAdRewards(): Result<List<AdRewardDTO>>
    suspend fun claimAdsBonus(): Result<NotificationDTO>
    suspend fun activateCampaign(name: String): Result<SimpleResponseDTO>
    suspend fun getChallengeBadge(): Result<ChallengeBadgeDTO>
    /**
     * getChallenges and getChallengesHistory take paging arguments but return their own response
     * DTOs, not PagedResultDTO.
     */
    suspend fun getChallenges(type: String, offset: Int, size: Int): Result<ChallengeResponseDTO>
    /**
     * The bet goes in as an Int, and a single PlayerDTO comes back.
     */
    suspend fun getRandomChallenge(bet: Int): Result<PlayerDTO>
    suspend fun sendChallengeInvite(challengeInvite: ChallengeInviteDTO): Result<ChallengeDTO>
    /**
     * Accepting and deleting an invite need only the Long challenge id returned earlier inside
     * ChallengeDTO.
     */
    suspend fun acceptChallengeInvite(challengeId: Long): Result<SimpleResponseDTO>
    suspend fun deleteChallengeInvite(challengeId: Long): Result<SimpleResponseDTO>
    suspend fun getChallengeDetail(challengeId: Long): Result<ChallengeDetailDTO>
    suspend fun getChallengesHistory(opponent: Long, offset: Int, size: Int): Result<ChallengeHistoryDTO>
    suspend fun getChallengesDealHistory(challengeId: Long): Result<GameDealHistoryDTO>
    suspend fun getDealComparison(type: String): Result<GameDealHistoryDTO>
    /**
     * Argument order differs between similar calls: getChallengeStats puts playerId last and
     * searchPlayers puts it first. Because playerId is a Long and offset and size are Ints,
     * misplacing the id fails to compile. Swapping offset with size, however, compiles silently.
     */
    suspend fun getChallengeStats(offset: Int, size: Int, playerId: Long): Result<PagedResultDTO<ChallengeStatsItemDTO>>
    suspend fun getFriends(offset: Int, size: Int): Result<PagedResultDTO<PlayerDTO>>
    suspend fun getPlayer(playerId: Long): Result<PlayerDTO>
    /**
     * isFriend, addFriend and removeFriend share one signature, Long in and SimpleResponseDTO out.
     */
    suspend fun isFriend(playerId: Long): Result<SimpleResponseDTO>
    suspend fun addFriend(playerId: Long): Result<SimpleResponseDTO>
    suspend fun removeFriend(playerId: Long): Result<SimpleResponseDTO>
    suspend fun searchPlayers(playerId: Long, offset: Int, size: Int, search: String): Result<PagedResultDTO<PlayerDTO>>
    suspend fun getNotifications(offset: Int, size: Int): Result<PagedResultDTO<NotificationDTO>>
    suspend fun getPlayerStats(playerId: Long): Result<PlayerStatsDTO>
    suspend fun sendEmote(sendEmote: SendEmoteDTO): Result<SimpleResponseDTO>
    /**
     * createOrGetGame and createTrainingGame take different request DTOs but both yield
     * GameDataDTO, so one downstream path can consume either result.
     */
    suspend fun createOrGetGame(gameCreationDTO: GameCreationDTO): Result<GameDataDTO>
    suspend fun setPushToken(pushToken: PushTokenDTO): Result<SimpleResponseDTO>
    suspend fun checkGameRecovery(): Result<GameRecoveryDTO>
    /**
     * getTournament looks a tournament up by two Strings, type then mode. getTournamentInfo uses a
     * Long id, and both return TournamentInfoDTO.
     */
    suspend fun getTournament(type: String, mode: String): Result<TournamentInfoDTO>
    suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfoDTO>
    /**
     * This method takes mode before type, the reverse of getTournament. Since both are Strings,
     * swapping them compiles without warning.
     */
    suspend fun getTournamentHistory(offset: Int, size: Int, mode: String, type: String): Result<PagedResultDTO<TournamentHistoryDTO>>
    /**
     * getTournamentDetails is overloaded, with and without a playerId. Kotlin picks the overload
     * by argument count: one Long selects the next declaration, and two select this one.
     */
    suspend fun getTournamentDetails(tournamentId: Long, playerId: Long): Result<List<TournamentDealDTO>>
    suspend fun getTournamentDetails(tournamentId: Long): Result<List<TournamentDealDTO>>
    /**
     * The deal ladder needs both a tournament id and a deal id, both Longs. Passing them in the
     * wrong order compiles.
     */
    suspend fun getTournamentDealLadder(tournamentId: Long, dealId: Long, offset: Int, size: Int): Result<PagedResultDTO<TournamentDealLadderDTO>>
    suspend fun getTournamentLadder(tournamentId: Long, offset: Int, size: Int): Result<PagedResultDTO<TournamentLadderDTO>>
    suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribeDTO): Result<TournamentPlayerDTO>
    suspend fun createTrainingGame(gameCreation: GameCreationTrainingDTO): Result<GameDataDTO>
    suspend fun getAvailableCards(): Result<CardSettingsDTO>
    suspend fun challengeOnlyFriends(): Result<ChallengeTypeResponseDTO>
    suspend fun getQuests(): Result<QuestDTO>
    /**
     * refreshQuest and claimQuest each return one QuestItemDTO, so a caller can update that single
     * entry of the list received from getQuests.
     */
    suspend fun refreshQuest(questId: Long): Result<QuestItemDTO>
    suspend fun claimQuest(questId: Long): Result<QuestItemDTO>
    /**
     * startPlayerTimer returns only a SimpleResponseDTO, so no timer values come back through this
     * call.
     */
    suspend fun startPlayerTimer(timerRequest: TimerRequestDTO): Result<SimpleResponseDTO>
    suspend fun getReferral(): Result<ReferralDTO>
    suspend fun checkTokenValidity(token: String): Result<SimpleResponseDTO>
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequestDTO): Result<SimpleResponseDTO>
    /**
     * ready, getGameStatus, leaveGame and giveUpGame all take the same GameRequestDTO, so one
     * request built for a game can serve each of them.
     */
    suspend fun ready(ready: GameRequestDTO): Result<SimpleResponseDTO>
    /**
     * Moves are sent as separate auction and card DTOs, and each returns only a SimpleResponseDTO
     * rather than a new game state.
     */
    suspend fun playAuction(gamePlayAuction: GamePlayAuctionDTO): Result<SimpleResponseDTO>
    suspend fun playCard(gamePlayCard: GamePlayCardDTO): Result<SimpleResponseDTO>
    suspend fun getReplays(replayRequest: ReplayRequestDTO): Result<GameReplayDTO>
    suspend fun getJsonGame(request: GameJsonRequestDTO): Result<GameExportDTO>
    suspend fun getGameStatus(gameStatus: GameRequestDTO): Result<SimpleResponseDTO>
    /**
     * Settings use different shapes in each direction: SettingsRequestDTO goes out and returns
     * Unit, while reads return SettingsDTO.
     */
    suspend fun setPlayerSettings(settingsRequest: SettingsRequestDTO): Result<Unit>
    suspend fun getPlayerSettings(): Result<SettingsDTO>
    /**
     * Subscribing needs a request DTO, but unsubscribing takes no argument.
     */
    suspend fun matchmakingSubscribe(request: MatchmakingSubscribeDTO): Result<SimpleResponseDTO>
    suspend fun matchmakingUnsubscribe(): Result<SimpleResponseDTO>
    suspend fun setConnectionStatus(connectionStatus: ConnectionStatusDTO): Result<SimpleResponseDTO>
    suspend fun getConnectedFriends(): Result<FriendsConnectedDTO>
    /**
     * leaveGame and giveUpGame have identical signatures and even the same parameter name, so the
     * compiler cannot catch a call to one where the other was meant.
     */
    suspend fun leaveGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO>
    suspend fun giveUpGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO>
}
