package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.AdRewardDTO
import com.seldalin.funbelote.data.model.HomeTilesDTO
import com.seldalin.funbelote.data.model.PagedResultDTO
import com.seldalin.funbelote.data.model.TournamentDealDTO
import com.seldalin.funbelote.data.model.TournamentDealLadderDTO
import com.seldalin.funbelote.data.model.TournamentHistoryDTO
import com.seldalin.funbelote.data.model.TournamentInfoDTO
import com.seldalin.funbelote.data.model.TournamentLadderDTO
import com.seldalin.funbelote.data.model.TournamentPlayerDTO
import com.seldalin.funbelote.data.model.TournamentSubscribeDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result

// Each call goes through networkCall, which wraps the service response in a Result.
class DataNetworkHttp(private val service: FunBeloteService) : DataNetwork {

    override suspend fun getTournamentDetails(tournamentId: Long): Result<List<TournamentDealDTO>> =
        networkCall { service.getTournamentDetails(tournamentId) }

    /**
     * This overload adds playerId. Like the one above, it returns the whole deal list, with no
     * offset or size.
     */
    override suspend fun getTournamentDetails(tournamentId: Long, playerId: Long): Result<List<TournamentDealDTO>> =
        networkCall { service.getTournamentDetails(tournamentId, playerId) }

    override suspend fun subscribeToTournament(tournamentSubscribe: TournamentSubscribeDTO): Result<TournamentPlayerDTO> =
        networkCall { service.subscribeToTournament(tournamentSubscribe) }

    /**
     * Offset and size are passed to the service unchanged. Nothing here range-checks them, so zero
     * or negative values reach the server as given.
     */
    override suspend fun getTournamentLadder(tournamentId: Long, offset: Int, size: Int): Result<PagedResultDTO<TournamentLadderDTO>> =
        networkCall { service.getTournamentLadder(tournamentId, offset, size) }

    /**
     * Mode and type are free strings forwarded as is. Only values the service accepts will give a
     * result.
     */
    override suspend fun getTournamentHistory(offset: Int, size: Int, mode: String, type: String): Result<PagedResultDTO<TournamentHistoryDTO>> =
        networkCall { service.getTournamentHistory(offset, size, mode, type) }

    override suspend fun getTournamentDealLadder(tournamentId: Long, dealId: Long, offset: Int, size: Int): Result<PagedResultDTO<TournamentDealLadderDTO>> =
        networkCall { service.getTournamentDealLadder(tournamentId, dealId, offset, size) }

    override suspend fun getTournamentInfo(tournamentId: Long): Result<TournamentInfoDTO> =
        networkCall { service.getTournamentInfo(tournamentId) }

    override suspend fun getHomeMenu(orientation: String): Result<HomeTilesDTO> =
        networkCall { service.getHomeMenu(orientation) }

    /**
     * Orientation is forwarded unchanged, as in getHomeMenu, so callers should pass the same value
     * to both.
     */
    override suspend fun getSubMenu(id: String, orientation: String): Result<HomeTilesDTO> =
        networkCall { service.getSubMenu(id, orientation) }

    override suspend fun getAdRewards(): Result<List<AdRewardDTO>> =
        networkCall { service.getAdRewards() }

}
