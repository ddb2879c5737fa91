/*
 * Maps the belote game backend's HTTP API onto Kotlin suspend functions for Retrofit to implement,
 * with one method per endpoint. The methods are grouped by area: players, challenges, tournaments,
 * live game play, missed-event polling, login and guest-account promotion, bonuses and store, home
 * menus, and followers. Every URL is built from the shared folderName prefix followed by either a
 * "rest" or a "public" segment, then the resource path. Path, query and body values come from the
 * annotated parameters. Each method hands back a Response wrapping a DTO, or Void where only the
 * status code matters. The interface holds no state of its own.
 */
package com.seldalin.funbelote.data.remote.http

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
import com.seldalin.funbelote.data.model.EventPollingRequest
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
import com.seldalin.funbelote.data.model.PayAccessRequest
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
import com.seldalin.funbelote.data.model.ResetPasswordRequestDTO
import com.seldalin.funbelote.data.model.SendEmoteDTO
import com.seldalin.funbelote.data.model.SettingsDTO
import com.seldalin.funbelote.data.model.SettingsRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.TimerRequestDTO
import com.seldalin.funbelote.data.model.TournamentDealDTO
import com.seldalin.funbelote.data.model.TournamentDealLadderDTO
import com.seldalin.funbelote.data.model.TournamentHistoryDTO
import com.seldalin.funbelote.data.model.TournamentInfoDTO
import com.seldalin.funbelote.data.model.TournamentLadderDTO
import com.seldalin.funbelote.data.model.TournamentPlayerDTO
import com.seldalin.funbelote.data.model.TournamentSubscribeDTO
import com.seldalin.funbelote.data.model.UntreatedEventDTO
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations, so an endpoint changes
 * only by editing its annotation string or parameter annotations. Every method is suspend, so
 * callers must invoke it from a coroutine. Because the return type is Response rather than the
 * bare DTO, an HTTP error status does not throw: callers must check isSuccessful and may get a
 * null body. Network failures and body conversion failures still surface as exceptions from the
 * suspended call. getTournamentDetails and getReplays are overloaded, and Kotlin picks the
 * overload from the argument types.
 */
interface FunBeloteService {

  /**
   * folderName must stay a const val because annotation arguments have to be compile-time
   * constants, and every path string below interpolates it. Renaming or changing this value moves
   * every endpoint at once, both the "rest" and the "public" ones.
   */
  companion object {
    // Folder name of the backend (REST endpoint prefix)
    const val folderName = "funbelote-server"
  }

  /**
   *
   * Player API
   *
   */

  // Get player profile
  @GET("$folderName/rest/players/{id}")
  suspend fun getPlayer(@Path("id") playerId: Long): Response<PlayerDTO>

  // Get public player profile
  @GET("$folderName/public/players/{id}/profile")
  suspend fun getPlayerProfile(@Path("id") playerId: Long): Response<PlayerProfileDTO>

  // Search for players matching nickname
  @GET("$folderName/rest/players/{id}/search")
  suspend fun searchPlayers(
    @Path("id") playerId: Long,
    @Query("offset") offset: Int,
    @Query("search") search: String,
    @Query("size") size: Int
  ): Response<PagedResultDTO<PlayerDTO>>

  // Get players given a list of ids
  @POST("$folderName/public/players")
  suspend fun getPlayersFromIds(@Body playerIdsRequest: PlayerIdsRequestDTO): Response<PlayerListDTO>

  // Reset password
  @POST("$folderName/public/players/password/reset")
  suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequestDTO): Response<SimpleResponseDTO>

  // Verify token validity
  @GET("$folderName/public/token/{token}/verify")
  suspend fun checkTokenValidity(@Path("token") token: String): Response<SimpleResponseDTO>

  // Update push notification token
  @POST("$folderName/rest/push")
  suspend fun setPushToken(@Body pushTokenDTO: PushTokenDTO): Response<SimpleResponseDTO>

  // Update player avatarId
  @PUT("$folderName/rest/players/avatar")
  suspend fun updateAvatarId(@Body avatarRequest: AvatarRequestDTO): Response<Void>

  // Update player username
  @PUT("$folderName/rest/players/nickname")
  suspend fun updateUsername(@Body updateUsernameRequest: UpdateUsernameRequestDTO): Response<Void>

  // Update player email
  @PUT("$folderName/rest/players/email")
  suspend fun updateEmail(@Body updateEmailRequest: UpdateEmailRequestDTO): Response<Void>

  // Update player password
  @PUT("$folderName/rest/players/password")
  suspend fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequestDTO): Response<Void>

  // Update player profile
  @PUT("$folderName/rest/players/profile")
  suspend fun updateProfile(@Body profileRequest: ProfileRequestDTO): Response<Void>

  // Get current game settings
  @GET("$folderName/rest/players/settings")
  suspend fun getPlayerSettings(): Response<SettingsDTO>

  // Set current game settings
  @PUT("$folderName/rest/players/settings")
  suspend fun setPlayerSettings(@Body settingsRequest: SettingsRequestDTO): Response<Void>

  // Retrieve ladder information
  @GET("$folderName/rest/players/ladder/info")
  suspend fun getLadderInfo(): Response<LadderInfoDTO>

  // Retrieve ladder ranking
  @GET("$folderName/rest/players/ladder")
  suspend fun getLadder(
    @Query("period") period: String,
    @Query("offset") offset: Int,
    @Query("size") size: Int,
    @Query("followers") followers: Boolean
  ): Response<PagedResultDTO<LadderDTO>>

  // Get available cards
  @GET("$folderName/rest/players/skin/card")
  suspend fun getAvailableCards(): Response<CardSettingsDTO>

  // Retrieve player statistics
  @GET("$folderName/rest/players/{id}/stats")
  suspend fun getPlayerStats(@Path("id") playerId: Long): Response<PlayerStatsDTO>

  // Get an achievement
  @GET("$folderName/rest/achievement/{achievementId}")
  suspend fun getAchievement(@Path("achievementId") achievementId: String): Response<AchievementDTO>

  // Set state of an achievement
  @POST("$folderName/rest/achievement/event/")
  suspend fun setAchievementState(@Body achievementState: AchievementStateDTO): Response<SimpleResponseDTO>

  // Update user connection status
  @POST("$folderName/rest/users/connection/status")
  suspend fun setConnectionStatus(@Body connectionStatus: ConnectionStatusDTO): Response<SimpleResponseDTO>

  // Validate purchase to get bonus
  @POST("$folderName/rest/store/receipt")
  suspend fun validateShopPurchase(@Body purchaseRequest: PurchaseRequestDTO): Response<UserDTO>

  /**
   *
   * Challenges API
   *
   */

  // Get my challenge type
  @GET("$folderName/rest/challenges/type")
  suspend fun challengeOnlyFriends(): Response<ChallengeTypeResponseDTO>

  // Get my challenges
  @GET("$folderName/rest/challenges/{type}")
  suspend fun getChallenges(
    @Path("type") challengeType: String,
    @Query("offset") offset: Int,
    @Query("size") size: Int): Response<ChallengeResponseDTO>

  // Delete a challenge invite
  @DELETE("$folderName/rest/challenges/{id}")
  suspend fun deleteChallengeInvite(@Path("id") challengeId: Long): Response<SimpleResponseDTO>

  // Accept a challenge invite
  @POST("$folderName/rest/challenges/{id}/accept")
  suspend fun acceptChallengeInvite(@Path("id") challengeId: Long): Response<SimpleResponseDTO>

  // Get a new random challenge
  @GET("$folderName/rest/challenges/opponents/random")
  suspend fun getRandomChallenge(@Query("bet") bet: Int) : Response<PlayerDTO>

  // Send a challenge invite to a player
  @POST("$folderName/rest/challenges/invite")
  suspend fun sendChallengeInvite(@Body challengeInvite: ChallengeInviteDTO): Response<ChallengeDTO>

  // Get challenge badge if any
  @GET("$folderName/rest/challenges/badges")
  suspend fun getChallengeBadge(): Response<ChallengeBadgeDTO>

  // Get challenges history against an opponent
  @GET("$folderName/rest/challenges/history/{opponent}")
  suspend fun getChallengesHistory(
    @Path("opponent") opponent: Long,
    @Query("offset") offset: Int,
    @Query("size") size: Int
  ): Response<ChallengeHistoryDTO>

  // Get challenge detail
  @GET("$folderName/rest/challenges/detail/{id}")
  suspend fun getChallengeDetail(@Path("id") challengeId: Long): Response<ChallengeDetailDTO>

  // Get previous deals of a challenge
  @GET("$folderName/rest/challenges/history/deals/{id}")
  suspend fun getChallengesDealHistory(@Path("id") challengeId: Long): Response<GameDealHistoryDTO>

  // Get challenge statistics
  @GET("$folderName/public/players/stats/challenge")
  suspend fun getChallengeStats(
    @Query("player") playerId: Long,
    @Query("offset") offset: Int,
    @Query("size") size: Int
  ): Response<PagedResultDTO<ChallengeStatsItemDTO>>

  /**
   *
   * Tournament API
   *
   */

  // Get tournament general info
  @GET("$folderName/rest/tournament/{type}/{mode}")
  suspend fun getTournament(@Path("type") type: String,
                            @Path("mode") mode: String): Response<TournamentInfoDTO>

  // Get tournament running info
  @GET("$folderName/rest/tournament/{id}/info")
  suspend fun getTournamentInfo(@Path("id") tournamentId: Long): Response<TournamentInfoDTO>

  // Subscribe the player to a tournament
  @POST("$folderName/rest/tournament/subscribe")
  suspend fun subscribeToTournament(@Body tournamentSubscribe: TournamentSubscribeDTO): Response<TournamentPlayerDTO>

  // get tournament ladder info
  @GET("$folderName/rest/tournament/ladder")
  suspend fun getTournamentLadder(
    @Query("tournament") tournamentId: Long,
    @Query("offset") offset: Int,
    @Query("size") size: Int
  ): Response<PagedResultDTO<TournamentLadderDTO>>

  // get tournament deal ladder info
  @GET("$folderName/rest/tournament/ladder/deal")
  suspend fun getTournamentDealLadder(
    @Query("tournament") tournamentId: Long,
    @Query("deal") dealId: Long,
    @Query("offset") offset: Int,
    @Query("size") size: Int
  ): Response<PagedResultDTO<TournamentDealLadderDTO>>

  // Get the deals of a tournament for a given player
  @GET("$folderName/rest/tournament/detail/{id}/{player}/deals")
  suspend fun getTournamentDetails(
    @Path("id") tournamentId: Long,
    @Path("player") player: Long
  ): Response<List<TournamentDealDTO>>

  // Get the deals of a tournament
  @GET("$folderName/rest/tournament/detail/{id}/deals")
  suspend fun getTournamentDetails(
    @Path("id") tournamentId: Long
  ): Response<List<TournamentDealDTO>>

  // Get tournament history
  @GET("$folderName/rest/tournament/history")
  suspend fun getTournamentHistory(
    @Query("offset") offset: Int,
    @Query("size") size: Int,
    @Query("mode") mode: String,
    @Query("type") type: String): Response<PagedResultDTO<TournamentHistoryDTO>>

  /**
   *
   * Belote API
   *
   */

  // Update player ready status to start a game
  @POST("$folderName/rest/belote/ready")
  suspend fun ready(@Body readyDTO: GameRequestDTO): Response<SimpleResponseDTO>

  // Create or retrieve an existing game
  @POST("$folderName/rest/belote/game")
  suspend fun createOrGetGame(@Body gameCreationDTO: GameCreationDTO): Response<GameDataDTO>

  // Create a training game
  @POST("$folderName/rest/training/game")
  suspend fun createTrainingGame(@Body gameCreation: GameCreationTrainingDTO): Response<GameDataDTO>

  // Get replays of a game
  @GET("$folderName/rest/belote/replay/deals")
  suspend fun getReplays(
    @Query("deal") deal: Long,
    @Query("game") game: Long,
    @Query("player") player: Long,
    @Query("type") type: String
  ): Response<GameReplayDTO>

  /**
   * Overload of getReplays whose deal query parameter is a String instead of a Long. It hits the
   * same URL with the same query name, so the server receives "deal" as text either way. Kotlin
   * chooses this version only when the caller passes a String, and the Long version when it passes
   * a Long.
   */
  @GET("$folderName/rest/belote/replay/deals")
  suspend fun getReplays(
    @Query("deal") deal: String,
    @Query("game") game: Long,
    @Query("player") player: Long,
    @Query("type") type: String
  ): Response<GameReplayDTO>

  /**
   * Reuses the replay path prefix but reads the "list" resource. Its only input is the type query
   * value. The result is parsed into the same GameDealHistoryDTO that getChallengesDealHistory
   * returns, so both screens can share one model.
   */
  @GET("$folderName/rest/belote/replay/list")
  suspend fun getDealComparison(
    @Query("type") type: String
  ): Response<GameDealHistoryDTO>

  // Play card
  @POST("$folderName/rest/belote/card")
  suspend fun playCard(@Body playCardDTO: GamePlayCardDTO): Response<SimpleResponseDTO>

  // Bet in auction phase
  @POST("$folderName/rest/belote/auction")
  suspend fun playAuction(@Body playAuctionDTO: GamePlayAuctionDTO): Response<SimpleResponseDTO>

  /**
   * Gives up the game named in the request by posting to the "quit" resource. It takes the same
   * GameRequestDTO body as ready, leaveGame and getGameStatus. Only the path separates this action
   * from leaveGame.
   */
  @POST("$folderName/rest/belote/quit")
  suspend fun giveUpGame(@Body gameGiveUp: GameRequestDTO): Response<SimpleResponseDTO>

  /**
   * Posts the same GameRequestDTO shape as giveUpGame, but to the "leave" resource. The server
   * therefore tells the two actions apart by URL alone, so swapping the paths would swap their
   * effects.
   */
  @POST("$folderName/rest/belote/leave")
  suspend fun leaveGame(@Body gameGiveUp: GameRequestDTO): Response<SimpleResponseDTO>

  /**
   * Asks the server to start a player's turn timer, with the game and timing details carried in
   * TimerRequestDTO. The reply is only a SimpleResponseDTO, so no timer state comes back to the
   * caller.
   */
  @POST("$folderName/rest/belote/timer")
  suspend fun startPlayerTimer(@Body timerRequest: TimerRequestDTO): Response<SimpleResponseDTO>

  /**
   * Sends an emote during a game. The SendEmoteDTO body carries the emote, and the reply is only a
   * SimpleResponseDTO acknowledgement.
   */
  @POST("$folderName/rest/belote/emote")
  suspend fun sendEmote(@Body emoteDTO: SendEmoteDTO): Response<SimpleResponseDTO>

  /**
   * Posts a PayAccessRequest to the game's pay-access resource. It is the one request type here
   * that is not named with the DTO suffix, and it returns a SimpleResponseDTO.
   */
  @POST("$folderName/rest/belote/pay/access")
  suspend fun payAccess(@Body payAccessRequest: PayAccessRequest): Response<SimpleResponseDTO>

  /**
   * Despite the "get" name, this is a POST with a GameRequestDTO body, because the game to query
   * travels in the body rather than the URL. The status comes back as a SimpleResponseDTO, not as
   * full game data.
   */
  @POST("$folderName/rest/belote/game/status")
  suspend fun getGameStatus(@Body gameStatus: GameRequestDTO): Response<SimpleResponseDTO>

  /**
   * Subscribes to matchmaking with the preferences carried in MatchmakingSubscribeDTO.
   * matchmakingUnsubscribe below reverses this call, so callers that subscribe are expected to
   * pair it with that method when leaving the queue.
   */
  @POST("$folderName/rest/belote/matchmaking/subscribe")
  suspend fun matchmakingSubscribe(@Body request: MatchmakingSubscribeDTO): Response<SimpleResponseDTO>

  /**
   * POST with no parameters at all, so this method adds no body, path or query values to the
   * request. It answers with a SimpleResponseDTO.
   */
  @POST("$folderName/rest/belote/matchmaking/unsubscribe")
  suspend fun matchmakingUnsubscribe(): Response<SimpleResponseDTO>

  /**
   * Fetches a GameRecoveryDTO with no parameters, using the resource named "recovery" under the
   * belote path. The DTO lives in the login model package, next to the login response types.
   */
  @GET("$folderName/rest/belote/recovery")
  suspend fun checkGameRecovery(): Response<GameRecoveryDTO>

  /**
   * Posts a GameJsonRequestDTO and gets back a GameExportDTO. The request model is named for JSON,
   * so the export arrives through the same converter as every other response here.
   */
  @POST("$folderName/rest/belote/game/json")
  suspend fun getJsonGame(@Body request: GameJsonRequestDTO): Response<GameExportDTO>

  /**
   * One of the few endpoints under "public" rather than "rest". It takes no parameters, so the
   * "fr" segment is fixed in the path and callers cannot request another variant of the game type
   * tree through this method.
   */
  @GET("$folderName/public/game/types/fr")
  suspend fun getGameTree(): Response<GameTreeDTO>

  /**
   *
   * WebSocket API
   *
   */

  // Get previously missed game events
  @POST("$folderName/rest/websockets/events")
  suspend fun getEventPolling(@Body request: EventPollingRequest): Response<List<UntreatedEventDTO>>

  /**
   *
   * User API
   *
   */

  // Retrieve informations from a user
  @GET("$folderName/rest/users/{id}")
  suspend fun getUser(@Path("id") userId: Long): Response<UserDTO>

  /**
   *
   * Registration API
   *
   */

  // Start a player session based on its login model
  @POST("$folderName/rest/login")
  suspend fun loginFun(@Body loginData: LoginFunDTO): Response<LoginResponseDTO>

  // Start a player session based on its login model
  @POST("$folderName/rest/login/facebook")
  suspend fun loginFacebook(@Body loginData: LoginFacebookDTO): Response<LoginResponseDTO>

  // Start a player session based on its login model
  @POST("$folderName/rest/login/google")
  suspend fun loginGoogle(@Body loginData: LoginGoogleDTO): Response<LoginResponseDTO>

  // Start a player session (Apple only)
  @POST("$folderName/rest/login/apple")
  suspend fun loginApple(@Body loginData: LoginFunDTO): Response<LoginResponseDTO>

  // Create an anonymous user
  @POST("$folderName/rest/users/guest")
  suspend fun createGuestAccount(@Body createGuest: CreateGuestDTO): Response<UserDTO>

  // check existence of a "FUN" email
  @GET("$folderName/rest/users/verify")
  suspend fun verifyEmail(@Query("email") email: String): Response<VerifyEmailDTO>

  // Promote guest account
  @POST("$folderName/rest/users/promote")
  suspend fun promoteFun(@Body promoteFun: PromoteFunDTO): Response<UserDTO>

  // Promote verification of guest to a "FUN" account
  @POST("$folderName/rest/users/promote/verify")
  suspend fun promoteVerifyFun(@Body promoteFun: PromoteFunDTO): Response<VerifyPromoteResponseDTO>

  // Promote guest account
  @POST("$folderName/rest/users/promote/apple")
  suspend fun promoteApple(@Body loginData: LoginFunDTO): Response<UserDTO>

  /**
   * Verify step that pairs with promoteApple. It sends the same LoginFunDTO body to the nested
   * "verify/apple" path. It returns a VerifyPromoteResponseDTO instead of the UserDTO that the
   * promote call yields.
   */
  @POST("$folderName/rest/users/promote/verify/apple")
  suspend fun promoteVerifyApple(@Body loginData: LoginFunDTO): Response<VerifyPromoteResponseDTO>

  // Promote guest account
  @POST("$folderName/rest/users/promote/google")
  suspend fun promoteGoogle(@Body promoteGoogle: PromoteGoogleDTO): Response<UserDTO>

  /**
   * Verify counterpart of promoteGoogle. It uses the same PromoteGoogleDTO body and differs only
   * by the "verify" path segment and its VerifyPromoteResponseDTO result.
   */
  @POST("$folderName/rest/users/promote/verify/google")
  suspend fun promoteVerifyGoogle(@Body promoteGoogle: PromoteGoogleDTO): Response<VerifyPromoteResponseDTO>

  // Promote guest account
  @POST("$folderName/rest/users/promote/facebook")
  suspend fun promoteFacebook(@Body promoteFacebook: PromoteFacebookDTO): Response<UserDTO>

  /**
   * Verify counterpart of promoteFacebook. It uses the same PromoteFacebookDTO body, posts to
   * "verify/facebook" and returns a VerifyPromoteResponseDTO instead of a UserDTO.
   */
  @POST("$folderName/rest/users/promote/verify/facebook")
  suspend fun promoteVerifyFacebook(@Body promoteFacebook: PromoteFacebookDTO): Response<VerifyPromoteResponseDTO>

  /**
   * The campaign name goes into the URL path. Because the Path annotation does not set encoded,
   * Retrofit URL-encodes the value, so a name containing a slash or a space stays a single path
   * segment. No body is sent, and the result is a SimpleResponseDTO.
   */
  @POST("$folderName/rest/players/marketing/campaign/{campaign}")
  suspend fun activateCampaign(@Path("campaign") name: String): Response<SimpleResponseDTO>

  /**
   *
   * Marketing / product / loyalty
   *
   */
  @GET("$folderName/rest/users/godfather")
  suspend fun getReferral(): Response<ReferralDTO>

  /**
   * Returns the store catalogue as a bare JSON list rather than a PagedResultDTO, so the whole
   * list arrives in one response with no offset or size. validateShopPurchase later returns an
   * updated UserDTO for a purchase.
   */
  @GET("$folderName/rest/store/products")
  suspend fun getShopProducts(): Response<List<ProductDTO>>

  /**
   * Like getShopProducts, this returns an unpaged list, here of AdRewardDTO. An empty list is a
   * valid successful body, distinct from a null body on an error status.
   */
  @GET("$folderName/rest/ads")
  suspend fun getAdRewards(): Response<List<AdRewardDTO>>

  /**
   * POST with no body, so the request carries nothing but the path. The granted reward comes back
   * as a NotificationDTO, the same type returned by claimAdsBonus and claimWheelBonus.
   */
  @POST("$folderName/rest/bonus/daily/fidelity")
  suspend fun claimFidelityBonus(): Response<NotificationDTO>

  /**
   * Same URL as claimWheelBonus below. Only the HTTP method differs: GET reads the wheel as a
   * WheelBonusDTO, while POST claims it.
   */
  @GET("$folderName/rest/bonus/daily/wheel")
  suspend fun getWheelBonus(): Response<WheelBonusDTO>

  /**
   * Bodyless POST on the "ads" daily bonus path. It mirrors claimFidelityBonus and returns the
   * same NotificationDTO type.
   */
  @POST("$folderName/rest/bonus/daily/ads")
  suspend fun claimAdsBonus(): Response<NotificationDTO>

  /**
   * POST on the same path that getWheelBonus reads with GET. The ClaimWheelBonusDTO body carries
   * the claim, and the result is a NotificationDTO, as for the other daily bonus claims.
   */
  @POST("$folderName/rest/bonus/daily/wheel")
  suspend fun claimWheelBonus(@Body bonus: ClaimWheelBonusDTO): Response<NotificationDTO>

  /**
   * Returns the whole quest set as one QuestDTO. refreshQuest and claimQuest each return a single
   * QuestItemDTO, so callers update one entry locally rather than refetching here.
   */
  @GET("$folderName/rest/bonus/quest")
  suspend fun getQuests(): Response<QuestDTO>

  /**
   * The body is the bare Long quest id, serialised by whatever converter the Retrofit instance is
   * built with. It is not an object wrapping the id, so the server must accept a raw value. The
   * refreshed quest comes back as a QuestItemDTO.
   */
  @POST("$folderName/rest/bonus/quest/refresh")
  suspend fun refreshQuest(@Body questId: Long): Response<QuestItemDTO>

  /**
   * Sends the quest id as a bare Long body, exactly like refreshQuest; the two differ only by the
   * "claim" path segment. It returns the claimed QuestItemDTO.
   */
  @POST("$folderName/rest/bonus/quest/claim")
  suspend fun claimQuest(@Body questId: Long): Response<QuestItemDTO>

  /**
   *
   * General
   *
   */

  // Get home menu
  @GET("$folderName/rest/players/home/{orientation}")
  suspend fun getHomeMenu(@Path("orientation") orientation: String): Response<HomeTilesDTO>

  // Get home badge
  @GET("$folderName/rest/players/home/badges")
  suspend fun getHomeBadge(): Response<HomeBadgeDTO>

  // Retrieve sub menu
  @GET("$folderName/rest/players/submenu/{id}/{orientation}")
  suspend fun getSubMenu(
    @Path("id") id: String,
    @Path("orientation") orientation: String
  ): Response<HomeTilesDTO>

  // Get sent notifications
  @GET("$folderName/rest/notifications")
  suspend fun getNotifications(
    @Query("offset") offset: Int,
    @Query("size") size: Int
  ): Response<PagedResultDTO<NotificationDTO>>

  // set notifications as read
  @PUT("$folderName/rest/notifications")
  suspend fun setNotificationRead(@Body notificationRead: NotificationReadDTO): Response<SimpleResponseDTO>

  /**
   *
   * Followers
   *
   */

  // Check if a player is a friend
  @GET("$folderName/rest/followers/{receiver}")
  suspend fun isFriend(@Path("receiver") receiver: Long): Response<SimpleResponseDTO>

  // Add a friend to a player
  @POST("$folderName/rest/followers/{receiver}")
  suspend fun addFriend(@Path("receiver") receiver: Long): Response<SimpleResponseDTO>

  // Remove a friend from a player
  @DELETE("$folderName/rest/followers/{receiver}")
  suspend fun removeFriend(@Path("receiver") receiver: Long): Response<SimpleResponseDTO>

  // Get list of friends for a given player
  @GET("$folderName/rest/followers/list")
  suspend fun getFriends(
    @Query("offset") offset: Int,
    @Query("size") size: Int
  ): Response<PagedResultDTO<PlayerDTO>>

  // Get connected friends
  @GET("$folderName/rest/followers/connected")
  suspend fun getConnectedFriends(): Response<FriendsConnectedDTO>
}
