/*
 * Adapts the DataNetwork contract to a WebSocketService connection for real-time game traffic.
 * Each sending call builds an EventSenderDTO envelope from three parts: the current
 * epoch-millisecond time, an EventTypeSenderDTO tag and the caller's request as payload. It turns
 * that envelope into JSON with the injected Moshi instance and hands the string to
 * webSocketService.sendMessage. Whatever sendMessage returns becomes the body of a
 * SimpleResponseDTO inside Result.Success, so callers get the same result shape whichever event
 * they send. The class holds no mutable state and no required call order of its own; the calls
 * share only the two constructor dependencies.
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
import com.seldalin.funbelote.data.model.EventSenderDTO
import com.seldalin.funbelote.data.model.EventTypeSenderDTO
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
import com.seldalin.funbelote.data.remote.websocket.WebSocketService
import com.seldalin.funbelote.domain.model.Result
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Web socket implementation of [DataNetwork]: only in-game events are sent,
 * every other call is not implemented.
 */
class DataNetworkWebSocket(
    private val webSocketService: WebSocketService,
    private val moshiBuilder: Moshi,
) : DataNetwork {

    override suspend fun startupChecks(): Result<StartupChecksDTO> {
        TODO("not implemented")
    }

    override suspend fun loginFun(login: LoginFunDTO): Result<LoginResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun loginFacebook(loginFacebook: LoginFacebookDTO): Result<LoginResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun loginGoogle(loginGoogle: LoginGoogleDTO): Result<LoginResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun promoteFun(promoteFun: PromoteFunDTO): Result<UserDTO> {
        TODO("not implemented")
    }

    override suspend fun promoteFacebook(promoteFacebook: PromoteFacebookDTO): Result<UserDTO> {
        TODO("not implemented")
    }

    override suspend fun promoteGoogle(promoteGoogle: PromoteGoogleDTO): Result<UserDTO> {
        TODO("not implemented")
    }

    override suspend fun promoteVerifyFun(promoteFun: PromoteFunDTO): Result<VerifyPromoteResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun promoteVerifyFacebook(promoteFacebook: PromoteFacebookDTO): Result<VerifyPromoteResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun promoteVerifyGoogle(promoteGoogle: PromoteGoogleDTO): Result<VerifyPromoteResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun createGuestAccount(createGuest: CreateGuestDTO): Result<UserDTO> {
        TODO("not implemented")
    }

    override suspend fun createOrGetGame(gameCreationDTO: GameCreationDTO): Result<GameDataDTO> {
        TODO("not implemented")
    }

    override suspend fun getGameStatus(gameStatus: GameRequestDTO): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getGameTree(): Result<GameTreeDTO> {
        TODO("not implemented")
    }

    /**
     * Sends a READY event for the game identified by the given GameRequestDTO. The envelope's
     * arguments are evaluated in order, so Date().time is read first: the device clock's
     * milliseconds since the epoch at the moment of the call, not a time held in the request. The
     * stamp has millisecond resolution, so two events built in the same millisecond, say both at
     * 5000, carry equal timestamps and cannot be ordered by the stamp alone. The request object
     * goes into the envelope unchanged; none of its fields is read or checked here, so an empty or
     * wrong game id reaches the socket as is.
     */
    override suspend fun ready(ready: GameRequestDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.READY,
                            ready
                        )
                    )
                )
            )
        )
    }

    /**
     * Sends the chosen card as a CARD event. A Moshi adapter for EventSenderDTO is requested from
     * moshiBuilder on every call rather than kept in a field. toJson runs before sendMessage, so
     * if serialization throws, nothing is sent and the exception leaves this suspend function
     * instead of being turned into a failed Result. An exception thrown by sendMessage also
     * propagates unchanged. On the normal path the returned value is always Result.Success, so
     * callers that need to react to failures have to catch them around this call.
     */
    override suspend fun playCard(gamePlayCard: GamePlayCardDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.CARD,
                            gamePlayCard
                        )
                    )
                )
            )
        )
    }

    /**
     * Sends a bid as an AUCTION event. The third argument of EventSenderDTO receives a different
     * request class in each sender of this file: GamePlayAuctionDTO here, and GamePlayCardDTO,
     * TimerRequestDTO, ConnectionStatusDTO and others elsewhere. That parameter's declared type
     * must therefore accept all of them. The JSON written for the payload depends on the adapter
     * Moshi resolves for EventSenderDTO, not on anything in this method. A new event kind needs
     * both an EventTypeSenderDTO constant and a sender of this same shape, with the tag and the
     * payload kept in step.
     */
    override suspend fun playAuction(gamePlayAuction: GamePlayAuctionDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.AUCTION,
                            gamePlayAuction
                        )
                    )
                )
            )
        )
    }

    /**
     * Sends an emote as an EMOTE event. Result.Success is built around
     * SimpleResponseDTO(sendMessage(...)) with no condition, so this method never produces an
     * error Result. The only signal of how the send went is the value returned by sendMessage,
     * carried inside the response. A caller that displays the emote locally can read that wrapped
     * value; relying on the Success branch alone tells it nothing about delivery.
     */
    override suspend fun sendEmote(sendEmote: SendEmoteDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.EMOTE,
                            sendEmote
                        )
                    )
                )
            )
        )
    }

    /**
     * Sends a QUIT event to give up the game described by gameGiveUp. The payload type and
     * envelope are identical to leaveGame below; only the tag differs, QUIT here and LEAVE there.
     * The two actions are therefore told apart solely by the event type in the JSON. Because both
     * methods take a GameRequestDTO, swapping the two constants would compile cleanly and send the
     * other action.
     */
    override suspend fun giveUpGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.QUIT,
                            gameGiveUp
                        )
                    )
                )
            )
        )
    }

    /**
     * Sends a LEAVE event for the game in the request. The parameter keeps the name gameGiveUp
     * even though the tag sent is LEAVE, not QUIT; the name has no effect on what goes over the
     * socket. No reply message is read here. The returned response is built only from
     * sendMessage's own return value, so any answer the other end gives to the LEAVE event has to
     * come back by a path other than this method.
     */
    override suspend fun leaveGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.LEAVE,
                            gameGiveUp
                        )
                    )
                )
            )
        )
    }

    override suspend fun getPlayerStats(playerId: Long): Result<PlayerStatsDTO> {
        TODO("not implemented")
    }

    override suspend fun getPlayerProfile(playerId: Long): Result<PlayerProfileDTO> {
        TODO("not implemented")
    }

    override suspend fun updateAvatarId(avatarId: String): Result<Unit> {
        TODO("not implemented")
    }

    override suspend fun updateProfile(profileRequest: ProfileRequestDTO): Result<Unit> {
        TODO("not implemented")
    }

    /**
     * Sends the TimerRequestDTO as a TIMER event through the same envelope as the game actions.
     * The envelope's timestamp is the device time when this method runs, taken from Date().time,
     * and nothing in the request is used to set it. A call made 12 s after the epoch origin, for
     * example, carries 12000 in the envelope whatever the request contains. As with every sender
     * here, the request is not inspected, copied into other fields or validated before
     * serialization.
     */
    override suspend fun startPlayerTimer(timerRequest: TimerRequestDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.TIMER,
                            timerRequest
                        )
                    )
                )
            )
        )
    }

    override suspend fun getPlayerSettings(): Result<SettingsDTO> {
        TODO("not implemented")
    }

    override suspend fun setPlayerSettings(settingsRequest: SettingsRequestDTO): Result<Unit> {
        TODO("not implemented")
    }

    override suspend fun updateEmail(updateEmailRequest: UpdateEmailRequestDTO): Result<Unit> {
        TODO("not implemented")
    }

    override suspend fun updatePassword(updatePasswordRequest: UpdatePasswordRequestDTO): Result<Unit> {
        TODO("not implemented")
    }

    override suspend fun updateUsername(updateUsernameRequest: UpdateUsernameRequestDTO): Result<Unit> {
        TODO("not implemented")
    }

    override suspend fun searchPlayers(
        playerId: Long,
        offset: Int,
        size: Int,
        search: String
    ): Result<PagedResultDTO<PlayerDTO>> {
        TODO("not implemented")
    }

    override suspend fun getFriends(
        offset: Int,
        size: Int
    ): Result<PagedResultDTO<PlayerDTO>> {
        TODO("not implemented")
    }

    override suspend fun addFriend(playerId: Long): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun isFriend(playerId: Long): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun removeFriend(playerId: Long): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun claimWheelBonus(bonus: ClaimWheelBonusDTO): Result<NotificationDTO> {
        TODO("not implemented")
    }

    override suspend fun getChallenges(
        type: String,
        offset: Int,
        size: Int
    ): Result<ChallengeResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getChallengeDetail(challengeId: Long): Result<ChallengeDetailDTO> {
        TODO("not implemented")
    }

    override suspend fun getRandomChallenge(bet: Int): Result<PlayerDTO> {
        TODO("not implemented")
    }

    override suspend fun sendChallengeInvite(challengeInvite: ChallengeInviteDTO): Result<ChallengeDTO> {
        TODO("not implemented")
    }

    override suspend fun acceptChallengeInvite(challengeId: Long): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun deleteChallengeInvite(challengeId: Long): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getChallengesHistory(
        opponent: Long,
        offset: Int,
        size: Int
    ): Result<ChallengeHistoryDTO> {
        TODO("not implemented")
    }

    override suspend fun getChallengesDealHistory(challengeId: Long): Result<GameDealHistoryDTO> {
        TODO("not implemented")
    }

    override suspend fun getUser(userId: Long): Result<UserDTO> {
        TODO("not implemented")
    }

    override suspend fun getPlayer(playerId: Long): Result<PlayerDTO> {
        TODO("not implemented")
    }

    override suspend fun getReplays(replayRequest: ReplayRequestDTO): Result<GameReplayDTO> {
        TODO("not implemented")
    }

    override suspend fun getNotifications(
        offset: Int,
        size: Int
    ): Result<PagedResultDTO<NotificationDTO>> {
        TODO("not implemented")
    }

    override suspend fun setNotificationRead(notificationRead: NotificationReadDTO): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getShopProducts(): Result<List<ProductDTO>> {
        TODO("not implemented")
    }

    override suspend fun validateShopPurchase(purchaseRequest: PurchaseRequestDTO): Result<UserDTO> {
        TODO("not implemented")
    }

    override suspend fun getConnectedFriends(): Result<FriendsConnectedDTO> {
        TODO("not implemented")
    }

    override suspend fun getPlayersFromId(playerIdsRequest: PlayerIdsRequestDTO): Result<PlayerListDTO> {
        TODO("not implemented")
    }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequestDTO): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun verifyEmail(email: String): Result<VerifyEmailDTO> {
        TODO("not implemented")
    }

    override suspend fun getChallengeBadge(): Result<ChallengeBadgeDTO> {
        TODO("not implemented")
    }

    override suspend fun getChallengeStats(
        offset: Int,
        size: Int,
        playerId: Long
    ): Result<PagedResultDTO<ChallengeStatsItemDTO>> {
        TODO("not implemented")
    }

    override suspend fun getLadder(
        period: String,
        offset: Int,
        size: Int,
        followers: Boolean
    ): Result<PagedResultDTO<LadderDTO>> {
        TODO("not implemented")
    }

    override suspend fun getDealComparison(type: String): Result<GameDealHistoryDTO> {
        TODO("not implemented")
    }

    override suspend fun getTournament(type: String, mode: String): Result<TournamentInfoDTO> {
        TODO("not implemented")
    }

    override suspend fun getTournamentDetails(tournamentId: Long): Result<List<TournamentDealDTO>> {
        TODO("not implemented")
    }

    override suspend fun getTournamentDetails(
        tournamentId: Long,
        playerId: Long
    ): Result<List<TournamentDealDTO>> {
        TODO("not implemented")
    }

    override suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribeDTO): Result<TournamentPlayerDTO> {
        TODO("not implemented")
    }

    override suspend fun getTournamentLadder(
        tournamentId: Long,
        offset: Int,
        size: Int
    ): Result<PagedResultDTO<TournamentLadderDTO>> {
        TODO("not implemented")
    }

    override suspend fun getTournamentHistory(
        offset: Int,
        size: Int,
        mode: String,
        type: String
    ): Result<PagedResultDTO<TournamentHistoryDTO>> {
        TODO("not implemented")
    }

    override suspend fun getTournamentDealLadder(
        tournamentId: Long,
        dealId: Long,
        offset: Int,
        size: Int
    ): Result<PagedResultDTO<TournamentDealLadderDTO>> {
        TODO("not implemented")
    }

    override suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfoDTO> {
        TODO("not implemented")
    }

    override suspend fun getHomeMenu(orientation: String): Result<HomeTilesDTO> {
        TODO("not implemented")
    }

    override suspend fun getSubMenu(id: String, orientation: String): Result<HomeTilesDTO> {
        TODO("not implemented")
    }

    override suspend fun getAdRewards(): Result<List<AdRewardDTO>> {
        TODO("not implemented")
    }

    override suspend fun setPushToken(pushToken: PushTokenDTO): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun checkTokenValidity(token: String): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getAvailableCards(): Result<CardSettingsDTO> {
        TODO("not implemented")
    }

    override suspend fun getReferral(): Result<ReferralDTO> {
        TODO("not implemented")
    }

    override suspend fun matchmakingSubscribe(request: MatchmakingSubscribeDTO): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun matchmakingUnsubscribe(): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    /**
     * Sends the ConnectionStatusDTO as a CONNECTION_STATUS event over the same socket that carries
     * the in-game events. The path is unchanged: envelope with the current millisecond time, Moshi
     * JSON, sendMessage, then Result.Success around the wrapped return value. Because the status
     * itself travels over the web socket, it can reach the other end only while sendMessage is
     * able to deliver messages. This method adds no retry, queueing or fallback when that fails,
     * and the Result it returns stays Success unless an exception is thrown.
     */
    override suspend fun setConnectionStatus(connectionStatus: ConnectionStatusDTO): Result<SimpleResponseDTO> {
        return Result.Success(
            SimpleResponseDTO(
                webSocketService.sendMessage(
                    moshiBuilder.adapter(EventSenderDTO::class.java).toJson(
                        EventSenderDTO(
                            Date().time,
                            EventTypeSenderDTO.CONNECTION_STATUS,
                            connectionStatus
                        )
                    )
                )
            )
        )
    }

    override suspend fun getAchievement(achievementId: String): Result<AchievementDTO> {
        TODO("not implemented")
    }

    override suspend fun setAchievementState(achievementState: AchievementStateDTO): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getLadderInfo(): Result<LadderInfoDTO> {
        TODO("not implemented")
    }

    override suspend fun checkGameRecovery(): Result<GameRecoveryDTO> {
        TODO("not implemented")
    }

    override suspend fun activateCampaign(name: String): Result<SimpleResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun claimFidelityBonus(): Result<NotificationDTO> {
        TODO("not implemented")
    }

    override suspend fun claimAdsBonus(): Result<NotificationDTO> {
        TODO("not implemented")
    }

    override suspend fun getWheelBonus(): Result<WheelBonusDTO> {
        TODO("not implemented")
    }

    override suspend fun getHomeBadge(): Result<HomeBadgeDTO> {
        TODO("not implemented")
    }

    override suspend fun createTrainingGame(gameCreation: GameCreationTrainingDTO): Result<GameDataDTO> {
        TODO("not implemented")
    }

    override suspend fun getQuests(): Result<QuestDTO> {
        TODO("not implemented")
    }

    override suspend fun claimQuest(questId: Long): Result<QuestItemDTO> {
        TODO("not implemented")
    }

    override suspend fun refreshQuest(questId: Long): Result<QuestItemDTO> {
        TODO("not implemented")
    }

    override suspend fun challengeOnlyFriends(): Result<ChallengeTypeResponseDTO> {
        TODO("not implemented")
    }

    override suspend fun getJsonGame(request: GameJsonRequestDTO): Result<GameExportDTO> {
        TODO("not implemented")
    }

}
