package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.ChallengeBadgeDTO
import com.seldalin.funbelote.data.model.ChallengeStatsItemDTO
import com.seldalin.funbelote.data.model.FriendsConnectedDTO
import com.seldalin.funbelote.data.model.GameDealHistoryDTO
import com.seldalin.funbelote.data.model.LadderDTO
import com.seldalin.funbelote.data.model.PagedResultDTO
import com.seldalin.funbelote.data.model.PlayerIdsRequestDTO
import com.seldalin.funbelote.data.model.PlayerListDTO
import com.seldalin.funbelote.data.model.ProductDTO
import com.seldalin.funbelote.data.model.PurchaseRequestDTO
import com.seldalin.funbelote.data.model.ResetPasswordRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.TournamentInfoDTO
import com.seldalin.funbelote.data.model.UserDTO
import com.seldalin.funbelote.data.model.VerifyEmailDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result

// HTTP implementation of DataNetwork.
// Each suspend call delegates to FunBeloteService and is wrapped in networkCall.
class DataNetworkHttp(
    private val service: FunBeloteService,
) : DataNetwork {

    override suspend fun getShopProducts(): Result<List<ProductDTO>> =
        networkCall { service.getShopProducts() }

    /**
     * The result carries a UserDTO rather than a plain status, so callers get a user object back
     * from a purchase check.
     */
    override suspend fun validateShopPurchase(purchaseRequest: PurchaseRequestDTO): Result<UserDTO> =
        networkCall { service.validateShopPurchase(purchaseRequest) }

    override suspend fun getConnectedFriends(): Result<FriendsConnectedDTO> =
        networkCall { service.getConnectedFriends() }

    /**
     * The request object goes to the service as a whole, so every id it holds is sent in one call.
     */
    override suspend fun getPlayersFromId(playerIdsRequest: PlayerIdsRequestDTO): Result<PlayerListDTO> =
        networkCall { service.getPlayersFromIds(playerIdsRequest) }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.resetPassword(resetPasswordRequest) }

    override suspend fun verifyEmail(email: String): Result<VerifyEmailDTO> =
        networkCall { service.verifyEmail(email) }

    override suspend fun getChallengeBadge(): Result<ChallengeBadgeDTO> =
        networkCall { service.getChallengeBadge() }

    /**
     * The service takes playerId first, then offset and size. The arguments are reordered here, so
     * keep this mapping in step if either signature changes.
     */
    override suspend fun getChallengeStats(
        offset: Int,
        size: Int,
        playerId: Long
    ): Result<PagedResultDTO<ChallengeStatsItemDTO>> = networkCall { service.getChallengeStats(playerId, offset, size) }

    /**
     * Unlike getChallengeStats, the arguments go to the service in the order they are declared
     * here, with period and followers unchanged.
     */
    override suspend fun getLadder(
        period: String,
        offset: Int,
        size: Int,
        followers: Boolean
    ): Result<PagedResultDTO<LadderDTO>> = networkCall { service.getLadder(period, offset, size, followers) }


    override suspend fun getDealComparison(type: String): Result<GameDealHistoryDTO> = networkCall {
        service.getDealComparison(type)
    }

    override suspend fun getTournament(type: String, mode: String): Result<TournamentInfoDTO> = networkCall {
        service.getTournament(type, mode)
    }
}
