package com.seldalin.funbelote.data.remote

import com.seldalin.funbelote.data.model.CreateGuestDTO
import com.seldalin.funbelote.data.model.GameCreationDTO
import com.seldalin.funbelote.data.model.GameDataDTO
import com.seldalin.funbelote.data.model.GamePlayAuctionDTO
import com.seldalin.funbelote.data.model.GamePlayCardDTO
import com.seldalin.funbelote.data.model.GameRequestDTO
import com.seldalin.funbelote.data.model.GameTreeDTO
import com.seldalin.funbelote.data.model.PlayerStatsDTO
import com.seldalin.funbelote.data.model.SendEmoteDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.model.UserDTO
import com.seldalin.funbelote.data.remote.http.FunBeloteService
import com.seldalin.funbelote.data.remote.http.networkCall
import com.seldalin.funbelote.domain.model.Result
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

// HTTP-backed DataNetwork: each call wraps a request to the FunBelote
// service in the shared network call helper.
class DataNetworkHttp(private val service: FunBeloteService): DataNetwork {

    /**
     * Calls without the NonCancellable wrapper run in the caller's context, so cancelling the
     * caller also cancels the request through networkCall; only giveUpGame and leaveGame opt out.
     */
    override suspend fun createGuestAccount(createGuest: CreateGuestDTO): Result<UserDTO> =
        networkCall { service.createGuestAccount(createGuest) }

    override suspend fun createOrGetGame(gameCreationDTO: GameCreationDTO): Result<GameDataDTO> =
        networkCall { service.createOrGetGame(gameCreationDTO) }

    override suspend fun getGameStatus(gameStatus: GameRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.getGameStatus(gameStatus) }

    /**
     * Takes no request body, unlike the other game calls, which all send a DTO.
     */
    override suspend fun getGameTree(): Result<GameTreeDTO> =
        networkCall { service.getGameTree() }

    override suspend fun ready(dto: GameRequestDTO): Result<SimpleResponseDTO> =
        networkCall { service.ready(dto) }

    override suspend fun playCard(gamePlayCard: GamePlayCardDTO): Result<SimpleResponseDTO> =
        networkCall { service.playCard(gamePlayCard) }

    override suspend fun playAuction(gamePlayAuction: GamePlayAuctionDTO): Result<SimpleResponseDTO> =
        networkCall { service.playAuction(gamePlayAuction) }

    override suspend fun sendEmote(dto: SendEmoteDTO): Result<SimpleResponseDTO> =
        networkCall { service.sendEmote(dto) }

    // Runs in NonCancellable so the request still reaches the server when the caller is cancelled.
    override suspend fun giveUpGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO> =
        withContext(NonCancellable) { networkCall { service.giveUpGame(gameGiveUp) } }

    /**
     * Kept NonCancellable for the same reason as giveUpGame, so a leave request still reaches the
     * server when the calling scope is cancelled.
     */
    override suspend fun leaveGame(gameGiveUp: GameRequestDTO): Result<SimpleResponseDTO> =
        withContext(NonCancellable) { networkCall { service.leaveGame(gameGiveUp) } }

    /**
     * playerId is passed to the service unchecked; any validation of zero or negative ids is left
     * to the server.
     */
    override suspend fun getPlayerStats(playerId: Long): Result<PlayerStatsDTO> =
        networkCall { service.getPlayerStats(playerId) }
}
