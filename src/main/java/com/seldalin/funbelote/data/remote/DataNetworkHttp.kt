/*
 * Implements DataNetwork by passing each call to one of two HTTP service objects and returning the
 * Result that networkCall builds around that service call. Nearly every method is a single
 * delegation: the arguments go unchanged into the matching FunBeloteService method inside a lambda
 * handed to networkCall. A few methods go further: some reorder or wrap arguments, getReplays goes
 * through the fetchReplays helper, and six account updates reduce their result with toUnit. Only
 * startupChecks uses StartupChecksService. The class holds no mutable state beyond the two
 * injected services.
 */
package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.AchievementDTO
import com.seldalin.funbelote.data.model.AchievementStateDTO
import com.seldalin.funbelote.data.model.AdRewardDTO
import com.seldalin.funbelote.data.model.AvatarRequestDTO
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
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.StartupChecksService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result
import java.util.Date
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// Remote data source backed by the HTTP services; each request is wrapped by networkCall.
class DataNetworkHttp (
    val service: FunBeloteService,
    private val startupChecksService: StartupChecksService):
    DataNetwork
{
    // Reads the clock on every call and sends Date().time, the current time in milliseconds since
    // the epoch. Two calls made one second apart therefore send values about 1000 apart.
    override suspend fun startupChecks(): Result<StartupChecksDTO> {
        return networkCall { startupChecksService.startupChecks(Date().time) }
    }

    // Returns the LoginResponseDTO as produced by networkCall. The three login methods differ only
    // in the DTO type and the service endpoint they reach.
    override suspend fun loginFun(login: LoginFunDTO): Result<LoginResponseDTO> {
        return networkCall { service.loginFun(login) }
    }

    override suspend fun loginFacebook(dto: LoginFacebookDTO): Result<LoginResponseDTO> {
        return networkCall { service.loginFacebook(dto) }
    }

    override suspend fun loginGoogle(dto: LoginGoogleDTO): Result<LoginResponseDTO> {
        return networkCall { service.loginGoogle(dto) }
    }

    // The promote methods return a UserDTO. The promoteVerify variants below take the same three
    // DTO types but return a VerifyPromoteResponseDTO, so one DTO instance fits both calls.
    override suspend fun promoteFun(dto: PromoteFunDTO): Result<UserDTO> {
        return networkCall { service.promoteFun(dto) }
    }

    override suspend fun promoteFacebook(dto: PromoteFacebookDTO): Result<UserDTO> {
        return networkCall { service.promoteFacebook(dto) }
    }

    override suspend fun promoteGoogle(dto: PromoteGoogleDTO): Result<UserDTO> {
        return networkCall { service.promoteGoogle(dto) }
    }

    override suspend fun promoteVerifyFun(dto: PromoteFunDTO): Result<VerifyPromoteResponseDTO> {
        return networkCall { service.promoteVerifyFun(dto) }
    }

    override suspend fun promoteVerifyFacebook(dto: PromoteFacebookDTO): Result<VerifyPromoteResponseDTO> {
        return networkCall { service.promoteVerifyFacebook(dto) }
    }

    override suspend fun promoteVerifyGoogle(dto: PromoteGoogleDTO): Result<VerifyPromoteResponseDTO> {
        return networkCall { service.promoteVerifyGoogle(dto) }
    }

    // Returns a UserDTO, the same type as the promote calls, rather than the LoginResponseDTO that
    // the login methods return.
    override suspend fun createGuestAccount(createGuest: CreateGuestDTO): Result<UserDTO> =
        networkCall { service.createGuestAccount(createGuest) }

    // Nothing here chooses between creating and fetching a game. The GameCreationDTO goes through
    // unchanged, and a GameDataDTO comes back either way.
    override suspend fun createOrGetGame(gameCreationDTO: GameCreationDTO): Result<GameDataDTO> =
        networkCall { service.createOrGetGame(gameCreationDTO) }

    // getGameStatus, ready, giveUpGame and leaveGame all take the same GameRequestDTO type.
    override suspend fun getGameStatus(gameStatus: GameRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.getGameStatus(gameStatus) }

    override suspend fun getGameTree(): Result<GameTreeDTO> =
        networkCall { service.getGameTree() }

    override suspend fun ready(dto: GameRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.ready(dto) }

    // playCard and playAuction return only a SimpleResponseDTO, so no updated game state arrives
    // through these results.
    override suspend fun playCard(gamePlayCard: GamePlayCardDTO): Result<SimpleResponseDTO> =
        networkCall { service.playCard(gamePlayCard) }

    override suspend fun playAuction(gamePlayAuction: GamePlayAuctionDTO): Result<SimpleResponseDTO> =
        networkCall { service.playAuction(gamePlayAuction) }

    override suspend fun sendEmote(dto: SendEmoteDTO): Result<SimpleResponseDTO> =
        networkCall { service.sendEmote(dto) }

    // Runs in NonCancellable so the request still reaches the server when the caller is cancelled.
    override suspend fun giveUpGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO> =
        withContext(NonCancellable) { networkCall { service.giveUpGame(gameGiveUp) } }

    // Wrapped in NonCancellable like giveUpGame. The parameter is named gameGiveUp, but here it
    // goes to service.leaveGame. Removing the wrapper would let cancellation of the calling
    // coroutine abort the leave request.
    override suspend fun leaveGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO> =
        withContext(NonCancellable) { networkCall { service.leaveGame(gameGiveUp) } }

    // getPlayerStats and getPlayerProfile are separate requests for the same playerId. Nothing is
    // cached in this class, so repeated calls reach the service each time.
    override suspend fun getPlayerStats(playerId: Long): Result<PlayerStatsDTO> =
        networkCall { service.getPlayerStats(playerId) }

    override suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfileDTO> =
        networkCall { service.getPlayerProfile(playerId) }

    // Wraps the bare id string in an AvatarRequestDTO before sending. toUnit then turns the Result
    // from networkCall into Result<Unit>, so callers get no response body. avatarId is not
    // validated here.
    override suspend fun updateAvatarId(avatarId: String): Result<Unit> =
        networkCall { service.updateAvatarId(AvatarRequestDTO(avatarId)) }.toUnit()

    // Same toUnit reduction as updateAvatarId. The ProfileRequestDTO is passed to the service as
    // received.
    override suspend fun updateProfile(profileRequest: ProfileRequestDTO): Result<Unit> =
        networkCall { service.updateProfile(profileRequest) }.toUnit()

    // Keeps the SimpleResponseDTO, unlike the profile and settings updates around it, which
    // discard theirs.
    override suspend fun startPlayerTimer(timerRequest: TimerRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.startPlayerTimer(timerRequest) }

    override suspend fun getPlayerSettings(): Result<SettingsDTO> =
        networkCall { service.getPlayerSettings() }

    // setPlayerSettings takes a SettingsRequestDTO and yields only Result<Unit>. To see the stored
    // SettingsDTO afterwards, a caller has to call getPlayerSettings again.
    override suspend fun setPlayerSettings(settingsRequest: SettingsRequestDTO): Result<Unit> =
        networkCall { service.setPlayerSettings(settingsRequest) }.toUnit()

    override suspend fun updateEmail(updateEmailRequest: UpdateEmailRequestDTO): Result<Unit> =
        networkCall { service.updateEmail(updateEmailRequest) }.toUnit()

    // AUTH & ACCOUNT
    override suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequestDTO): Result<Unit> {
        // toUnit is applied to the Result that networkCall returns, not to the raw service
        // response inside the lambda. The conversion therefore happens after networkCall has
        // finished.
        return networkCall {
            service.updatePassword(updatePasswordRequest)
        }.toUnit()
    }

    override suspend fun updateUsername(updateUsernameRequest: UpdateUsernameRequestDTO): Result<Unit> {
        return networkCall {
            service.updateUsername(updateUsernameRequest)
        }.toUnit()
    }

    // FRIENDS
    override suspend fun searchPlayers(playerId: Long, offset: Int, size: Int, search: String): Result<PagedResultDTO<PlayerDTO>> {
        // The arguments are reordered. The interface receives size before search, but the service
        // gets them as offset, search, size. Keep this mapping in step if either signature
        // changes.
        return networkCall {
            service.searchPlayers(playerId, offset, search, size)
        }
    }

    override suspend fun getFriends(offset: Int, size: Int): Result<PagedResultDTO<PlayerDTO>> {
        // offset and size pass straight through with no bounds check. For example, offset 20 and
        // size 10 reach the service as 20 and 10.
        return networkCall {
            service.getFriends(offset, size)
        }
    }

    override suspend fun addFriend(playerId: Long): Result<SimpleResponseDTO> {
        // addFriend, isFriend and removeFriend each take only a playerId and report through a
        // generic SimpleResponseDTO. isFriend's answer has to be read from that response.
        return networkCall {
            service.addFriend(playerId)
        }
    }

    override suspend fun isFriend(playerId: Long): Result<SimpleResponseDTO> {
        return networkCall {
            service.isFriend(playerId)
        }
    }

    override suspend fun removeFriend(playerId: Long): Result<SimpleResponseDTO> {
        return networkCall {
            service.removeFriend(playerId)
        }
    }

    // WHEEL BONUS
    override suspend fun claimWheelBonus(bonus: ClaimWheelBonusDTO): Result<NotificationDTO> {
        // Claiming returns a NotificationDTO. The read counterpart is getWheelBonus near the end
        // of the class, which returns a WheelBonusDTO.
        return networkCall {
            service.claimWheelBonus(bonus)
        }
    }

    // CHALLENGES
    override suspend fun getChallenges(type:String, offset: Int, size: Int): Result<ChallengeResponseDTO> {
        // type is a free-form String passed unchanged. No set of allowed values is enforced here.
        return networkCall {
            service.getChallenges(type, offset, size)
        }
    }

    override suspend fun getChallengeDetail(challengeId: Long): Result<ChallengeDetailDTO> =
        networkCall { service.getChallengeDetail(challengeId) }

    // Returns a PlayerDTO for the given bet, not a ChallengeDTO. Sending an invite is a separate
    // sendChallengeInvite call.
    override suspend fun getRandomChallenge(bet: Int): Result<PlayerDTO> =
        networkCall { service.getRandomChallenge(bet) }

    // sendChallengeInvite returns a ChallengeDTO. acceptChallengeInvite and deleteChallengeInvite
    // take a challengeId as a Long instead of a DTO.
    override suspend fun sendChallengeInvite(challengeInvite: ChallengeInviteDTO): Result<ChallengeDTO> =
        networkCall { service.sendChallengeInvite(challengeInvite) }

    override suspend fun acceptChallengeInvite(challengeId: Long): Result<SimpleResponseDTO> =
        networkCall { service.acceptChallengeInvite(challengeId) }

    override suspend fun deleteChallengeInvite(challengeId: Long): Result<SimpleResponseDTO> =
        networkCall { service.deleteChallengeInvite(challengeId) }

    override suspend fun getChallengesHistory(
        opponent: Long,
        offset: Int,
        size: Int
    ): Result<ChallengeHistoryDTO> =
        networkCall { service.getChallengesHistory(opponent,offset,size) }

    // Returns the same GameDealHistoryDTO type as getDealComparison further down.
    override suspend fun getChallengesDealHistory(challengeId: Long): Result<GameDealHistoryDTO> =
        networkCall { service.getChallengesDealHistory(challengeId) }

    // getUser returns a UserDTO and getPlayer returns a PlayerDTO. They reach separate service
    // methods, each with its own id parameter.
    override suspend fun getUser(userId: Long): Result<UserDTO> =
        networkCall { service.getUser(userId) }

    override suspend fun getPlayer(playerId: Long): Result<PlayerDTO> =
        networkCall { service.getPlayer(playerId) }

    // The only method whose lambda does not call a service method directly. It hands the whole
    // service and the request to fetchReplays from this package, and networkCall wraps whatever
    // that returns.
    override suspend fun getReplays(replayRequest: ReplayRequestDTO): Result<GameReplayDTO> =
        networkCall { fetchReplays(service, replayRequest) }

    // Paging values are forwarded in the same order as received, with no adjustment here.
    override suspend fun getNotifications(
        offset: Int,
        size: Int
    ): Result<PagedResultDTO<NotificationDTO>> =
        networkCall { service.getNotifications(offset, size) }

    override suspend fun setNotificationRead(notificationRead: NotificationReadDTO): Result<SimpleResponseDTO> =
        networkCall { service.setNotificationRead(notificationRead) }

    override suspend fun getShopProducts(): Result<List<ProductDTO>> =
        networkCall { service.getShopProducts() }

    // Returns a UserDTO, the same type as the promote and guest-account calls.
    override suspend fun validateShopPurchase(purchaseRequest: PurchaseRequestDTO): Result<UserDTO> =
        networkCall { service.validateShopPurchase(purchaseRequest) }

    override suspend fun getConnectedFriends(): Result<FriendsConnectedDTO> =
        networkCall { service.getConnectedFriends() }

    // The interface method is named getPlayersFromId, while the service method is
    // getPlayersFromIds. The ids travel inside the PlayerIdsRequestDTO.
    override suspend fun getPlayersFromId(playerIdsRequest: PlayerIdsRequestDTO): Result<PlayerListDTO> =
        networkCall { service.getPlayersFromIds(playerIdsRequest) }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.resetPassword(resetPasswordRequest) }

    // Sends the raw email String with no format check in this class.
    override suspend fun verifyEmail(email: String): Result<VerifyEmailDTO> =
        networkCall { service.verifyEmail(email) }

    override suspend fun getChallengeBadge(): Result<ChallengeBadgeDTO> =
        networkCall { service.getChallengeBadge() }

    // Reordered. The interface gives offset, size, playerId, but the service receives playerId,
    // offset, size. For example, offset 0, size 20 and player 7 become
    // service.getChallengeStats(7, 0, 20).
    override suspend fun getChallengeStats(
        offset: Int,
        size: Int,
        playerId: Long
    ): Result<PagedResultDTO<ChallengeStatsItemDTO>> = networkCall { service.getChallengeStats(playerId, offset, size) }

    // Argument order matches the service. period is a String with no check against a fixed set,
    // and followers is forwarded as given.
    override suspend fun getLadder(
        period: String,
        offset: Int,
        size: Int,
        followers: Boolean
    ): Result<PagedResultDTO<LadderDTO>> = networkCall { service.getLadder(period, offset, size, followers) }


    override suspend fun getDealComparison(type: String): Result<GameDealHistoryDTO> = networkCall {
        service.getDealComparison(type)
    }

    // Takes type before mode, while getTournamentHistory below takes mode before type. Each
    // matches its own service method.
    override suspend fun getTournament(type: String, mode: String): Result<TournamentInfoDTO> = networkCall {
        service.getTournament(type, mode)
    }

    // Two overloads share this name. This one sends only tournamentId, and the next also sends a
    // playerId. Kotlin picks between them by argument count and types.
    override suspend fun getTournamentDetails(tournamentId: Long): Result<List<TournamentDealDTO>> =
        networkCall { service.getTournamentDetails(tournamentId) }

    override suspend fun getTournamentDetails(tournamentId: Long, playerId: Long): Result<List<TournamentDealDTO>> =
        networkCall { service.getTournamentDetails(tournamentId, playerId) }

    override suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribeDTO): Result<TournamentPlayerDTO> =
        networkCall { service.subscribeToTournament(tournamentSubscribe) }

    // The tournament ladder and the per-deal ladder below both page with offset and size, passed
    // through unchanged.
    override suspend fun getTournamentLadder(tournamentId: Long, offset: Int, size: Int): Result<PagedResultDTO<TournamentLadderDTO>> =
        networkCall { service.getTournamentLadder(tournamentId, offset, size) }

    // Parameter order is offset, size, mode, type, exactly as the service receives them. Check the
    // order when calling, since mode and type are both Strings.
    override suspend fun getTournamentHistory(offset: Int, size: Int, mode: String, type: String): Result<PagedResultDTO<TournamentHistoryDTO>> =
        networkCall { service.getTournamentHistory(offset, size, mode, type) }

    override suspend fun getTournamentDealLadder(tournamentId: Long, dealId: Long, offset: Int, size: Int): Result<PagedResultDTO<TournamentDealLadderDTO>> =
        networkCall { service.getTournamentDealLadder(tournamentId, dealId, offset, size) }

    override suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfoDTO> =
        networkCall { service.getTournamentInfo(tournamentId) }

    // orientation is a free-form String, forwarded unchanged to both getHomeMenu and getSubMenu.
    override suspend fun getHomeMenu(orientation: String): Result<HomeTilesDTO> =
        networkCall { service.getHomeMenu(orientation) }

    override suspend fun getSubMenu(id: String, orientation: String): Result<HomeTilesDTO> =
        networkCall { service.getSubMenu(id, orientation) }

    override suspend fun getAdRewards(): Result<List<AdRewardDTO>> =
        networkCall { service.getAdRewards() }

    override suspend fun setPushToken(pushToken: PushTokenDTO): Result<SimpleResponseDTO> =
        networkCall { service.setPushToken(pushToken) }

    // Sends the token String as given and returns the generic SimpleResponseDTO.
    override suspend fun checkTokenValidity(token: String): Result<SimpleResponseDTO> =
        networkCall { service.checkTokenValidity(token) }

    override suspend fun getAvailableCards(): Result<CardSettingsDTO> =
        networkCall { service.getAvailableCards() }

    override suspend fun getReferral(): Result<ReferralDTO> =
        networkCall { service.getReferral() }

    // Unlike matchmakingUnsubscribe, this call is cancellable, so cancelling the caller can
    // abandon a subscription request.
    override suspend fun matchmakingSubscribe(request: MatchmakingSubscribeDTO): Result<SimpleResponseDTO> =
        networkCall { service.matchmakingSubscribe(request) }

    // Runs even if the calling coroutine is cancelled, so the server is always told.
    override suspend fun matchmakingUnsubscribe(): Result<SimpleResponseDTO> =
        withContext(NonCancellable) {
            // networkCall sits inside withContext, so the whole wrapped request runs without
            // cancellation, not just the service call.
            networkCall { service.matchmakingUnsubscribe() }
        }

    override suspend fun setConnectionStatus(connectionStatus: ConnectionStatusDTO): Result<SimpleResponseDTO> =
        networkCall { service.setConnectionStatus(connectionStatus) }

    // getAchievement takes a String id, while setAchievementState takes a full AchievementStateDTO
    // and returns a SimpleResponseDTO.
    override suspend fun getAchievement(achievementId: String): Result<AchievementDTO> =
        networkCall { service.getAchievement(achievementId) }

    override suspend fun setAchievementState(achievementState: AchievementStateDTO): Result<SimpleResponseDTO> =
        networkCall { service.setAchievementState(achievementState) }

    override suspend fun getLadderInfo(): Result<LadderInfoDTO> =
        networkCall { service.getLadderInfo() }

    // Returns a GameRecoveryDTO, a type from the login model package, and takes no arguments.
    override suspend fun checkGameRecovery(): Result<GameRecoveryDTO> =
        networkCall { service.checkGameRecovery() }

    override suspend fun activateCampaign(name: String): Result<SimpleResponseDTO> = networkCall { service.activateCampaign(name) }

    // claimFidelityBonus and claimAdsBonus take no arguments and, like claimWheelBonus, return a
    // NotificationDTO.
    override suspend fun claimFidelityBonus(): Result<NotificationDTO> = networkCall { service.claimFidelityBonus() }

    override suspend fun claimAdsBonus(): Result<NotificationDTO> = networkCall { service.claimAdsBonus() }

    override suspend fun getWheelBonus(): Result<WheelBonusDTO> = networkCall { service.getWheelBonus() }

    override suspend fun getHomeBadge(): Result<HomeBadgeDTO> = networkCall { service.getHomeBadge() }

    // Returns a GameDataDTO like createOrGetGame, but is built from a GameCreationTrainingDTO.
    override suspend fun createTrainingGame(gameCreation: GameCreationTrainingDTO): Result<GameDataDTO> = networkCall { service.createTrainingGame(gameCreation) }

    override suspend fun getQuests(): Result<QuestDTO> = networkCall { service.getQuests() }

    // claimQuest and refreshQuest each take a questId and return a single QuestItemDTO. getQuests
    // returns the whole QuestDTO.
    override suspend fun claimQuest(questId: Long): Result<QuestItemDTO> = networkCall { service.claimQuest(questId) }

    override suspend fun refreshQuest(questId: Long): Result<QuestItemDTO> = networkCall { service.refreshQuest(questId) }

    // Takes no arguments and returns a ChallengeTypeResponseDTO.
    override suspend fun challengeOnlyFriends(): Result<ChallengeTypeResponseDTO> = networkCall { service.challengeOnlyFriends() }

    // Sends a GameJsonRequestDTO and returns a GameExportDTO unchanged.
    override suspend fun getJsonGame(request: GameJsonRequestDTO): Result<GameExportDTO> =
        networkCall { service.getJsonGame(request) }
}
