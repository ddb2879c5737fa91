/*
 * Implements the game repository by turning each domain request into a DTO with a freshly built
 * mapper, sending it through one of two DataNetwork instances, and converting the reply back with
 * automaticMapper. Creation, status, game tree, matchmaking and JSON export calls go to the HTTP
 * network only. The in-game action calls check a flag stored in shared preferences on every call,
 * may reach both networks in sequence, and all return a Boolean through SimpleResponseMapper. The
 * only state held is a cached game tree, filled by the first successful fetch.
 */
package com.seldalin.funbelote.data.repository

import com.seldalin.funbelote.data.local.SharedPref
import com.seldalin.funbelote.data.mapper.GameCreationMapper
import com.seldalin.funbelote.data.mapper.GameCreationTrainingMapper
import com.seldalin.funbelote.data.mapper.GameDataMapper
import com.seldalin.funbelote.data.mapper.GameExportMapper
import com.seldalin.funbelote.data.mapper.GameGiveUpMapper
import com.seldalin.funbelote.data.mapper.GamePlayAuctionMapper
import com.seldalin.funbelote.data.mapper.GamePlayCardMapper
import com.seldalin.funbelote.data.mapper.GameRequestMapper
import com.seldalin.funbelote.data.mapper.GameTreeMapper
import com.seldalin.funbelote.data.mapper.GameTypeMapper
import com.seldalin.funbelote.data.mapper.MatchmakingSubscribeMapper
import com.seldalin.funbelote.data.mapper.SendEmoteMapper
import com.seldalin.funbelote.data.mapper.SimpleResponseMapper
import com.seldalin.funbelote.data.mapper.TimerRequestMapper
import com.seldalin.funbelote.data.model.ConnectionStatusDTO
import com.seldalin.funbelote.data.model.GameJsonRequestDTO
import com.seldalin.funbelote.data.model.SimpleResponseDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameCreationTraining
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GamePlayAuction
import com.seldalin.funbelote.domain.model.GamePlayCard
import com.seldalin.funbelote.domain.model.GameRequest
import com.seldalin.funbelote.domain.model.GameTree
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.MatchmakingSubscribe
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.SendEmote
import com.seldalin.funbelote.domain.model.TimerRequest
import com.seldalin.funbelote.domain.repository.GameRepository
import com.seldalin.funbelote.presentation.model.GameExport

/**
 * Both network parameters have the same DataNetwork type, so only their order tells them apart:
 * the first is used as the HTTP path and the second as the socket path, and swapping them would
 * still compile but would reverse which one is tried first.
 */
class GameRepositoryImpl(
    private val dataNetworkHttp: DataNetwork,
    private val dataNetworkWebSocket: DataNetwork,

    private val sharedPref: SharedPref
) : GameRepository {
    /**
     * Holds the last successfully fetched tree; it stays null until one getGameTree call succeeds,
     * and a failed fetch leaves any earlier value in place.
     */
    private var gameTree : GameTree? = null
    /**
     * Always goes over HTTP, and the reply is mapped to GameData with GameDataMapper.
     */
    override suspend fun createOrGetGame(gameCreation: GameCreation): Result<GameData> {
        val gameCreationDTO = GameCreationMapper().mapToDTO(gameCreation)

        return dataNetworkHttp.createOrGetGame(gameCreationDTO).automaticMapper(GameDataMapper())
    }

    /**
     * Uses the same HTTP path and result mapping as createOrGetGame, but with the training mapper
     * for the request.
     */
    override suspend fun createTrainingGame(gameCreation: GameCreationTraining): Result<GameData> {
        val gameCreationTrainingDTO = GameCreationTrainingMapper().mapToDTO(gameCreation)

        return dataNetworkHttp.createTrainingGame(gameCreationTrainingDTO).automaticMapper(GameDataMapper())
    }

    /**
     * The status reply is reduced to a Boolean with the same SimpleResponseMapper the action
     * methods use.
     */
    override suspend fun getGameStatus(gameStatus: GameRequest): Result<Boolean> {
        val gameRequestDTO = GameRequestMapper().mapToDTO(gameStatus)

        return dataNetworkHttp.getGameStatus(gameRequestDTO).automaticMapper(SimpleResponseMapper())
    }

    /**
     * Example: the first call with forceReload false fetches and caches the tree, a second such
     * call returns the cached tree with no network call, and a call with forceReload true fetches
     * again even when a tree is cached.
     */
    override suspend fun getGameTree(forceReload: Boolean): Result<GameTree> {
        if(gameTree != null && !forceReload){
            return Result.Success(gameTree!!)
        }

        val result = dataNetworkHttp.getGameTree().automaticMapper(GameTreeMapper())
        val tree = result.successOrNull
        // On failure the error is passed back and the cache is not touched, so later non-forced
        // calls still return an older tree if one was cached.
        return if (tree == null){
            result.errorResult
        } else {
            gameTree = tree
            Result.Success(tree)
        }
    }

    override suspend fun ready(gameReady: GameRequest): Result<Boolean> {
        val gameReadyDTO = GameRequestMapper().mapToDTO(gameReady)

        // The flag is read again on each action, so a change to it applies to the next call
        // without rebuilding the repository.
        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.ready(gameReadyDTO)

            // A socket result with no success body, or one whose success field is false, sends the
            // same DTO again over HTTP, and the socket result is then dropped; only a socket reply
            // with success true is returned as is.
            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.ready(gameReadyDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.ready(gameReadyDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Follows the same socket-then-HTTP choice as ready, using the card DTO built once and reused
     * on both paths.
     */
    override suspend fun playCard(gamePlayCard: GamePlayCard): Result<Boolean> {
        val gamePlayCardDTO = GamePlayCardMapper().mapToDTO(gamePlayCard)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.playCard(gamePlayCardDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.playCard(gamePlayCardDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.playCard(gamePlayCardDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Same transport choice as ready; the auction DTO is mapped once and reused if the HTTP
     * fallback runs.
     */
    override suspend fun playAuction(gamePlayAuction: GamePlayAuction): Result<Boolean> {
        val gamePlayAuctionDTO = GamePlayAuctionMapper().mapToDTO(gamePlayAuction)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.playAuction(gamePlayAuctionDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.playAuction(gamePlayAuctionDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.playAuction(gamePlayAuctionDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Emotes follow the same socket-first rule, so a failed socket send leads to a second HTTP
     * send of the same emote.
     */
    override suspend fun sendEmote(emote: SendEmote): Result<Boolean> {
        val sendEmoteDTO = SendEmoteMapper().mapToDTO(emote)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.sendEmote(sendEmoteDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.sendEmote(sendEmoteDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.sendEmote(sendEmoteDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Same transport choice as ready, applied to the give-up request.
     */
    override suspend fun giveUpGame(gameGiveUp: GameGiveUp): Result<Boolean> {
        val gameGiveUpDTO = GameGiveUpMapper().mapToDTO(gameGiveUp)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.giveUpGame(gameGiveUpDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.giveUpGame(gameGiveUpDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.giveUpGame(gameGiveUpDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Builds the same GameGiveUp DTO as giveUpGame and differs only in which network method it
     * calls, on either path.
     */
    override suspend fun leaveGame(gameGiveUp: GameGiveUp): Result<Boolean> {
        val gameGiveUpDTO = GameGiveUpMapper().mapToDTO(gameGiveUp)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.leaveGame(gameGiveUpDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.leaveGame(gameGiveUpDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.leaveGame(gameGiveUpDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Same socket-first rule as the other actions, applied to the timer request.
     */
    override suspend fun startPlayerTimer(timerRequest: TimerRequest): Result<Boolean> {
        val timerRequestDTO = TimerRequestMapper().mapToDTO(timerRequest)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.startPlayerTimer(timerRequestDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.startPlayerTimer(timerRequestDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.startPlayerTimer(timerRequestDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    /**
     * Matchmaking ignores the polling flag and always uses HTTP.
     */
    override suspend fun matchmakingSubscribe(request: MatchmakingSubscribe): Result<Boolean> {
        val matchmakingSubscribeDTO = MatchmakingSubscribeMapper().mapToDTO(request)

        return dataNetworkHttp.matchmakingSubscribe(matchmakingSubscribeDTO).automaticMapper(SimpleResponseMapper())
    }

    /**
     * Takes no request body; the HTTP reply is mapped to a Boolean like the other simple calls.
     */
    override suspend fun matchmakingUnsubscribe(): Result<Boolean> {
        return dataNetworkHttp.matchmakingUnsubscribe().automaticMapper(SimpleResponseMapper())
    }

    override suspend fun setConnectionStatus(isValid: Boolean): Result<Boolean> {
        // The status DTO is built directly from the Boolean, with no mapper, and is reused on both
        // paths below.
        val connectionStatusDTO = ConnectionStatusDTO(isValid)

        return if(!isPollingMode()) {
            val resultSocket = dataNetworkWebSocket.setConnectionStatus(connectionStatusDTO)

            if (resultSocket.success?.success == true) {
                resultSocket.automaticMapper(SimpleResponseMapper())
            } else {
                dataNetworkHttp.setConnectionStatus(connectionStatusDTO).automaticMapper(SimpleResponseMapper())
            }
        } else {
            dataNetworkHttp.setConnectionStatus(connectionStatusDTO).automaticMapper(SimpleResponseMapper())
        }
    }

    override suspend fun getJsonGame(dealId: Long, type: GameType): Result<GameExport> {
        // The deal id is passed through unchanged, while the game type is converted with
        // GameTypeMapper before both are packed into one request DTO.
        val gameJsonRequestDTO = GameJsonRequestDTO(dealId, GameTypeMapper().mapToDTO(type))

        // The reply is mapped into the presentation-layer GameExport model over HTTP only.
        return dataNetworkHttp.getJsonGame(gameJsonRequestDTO).automaticMapper(GameExportMapper())
    }

    // In polling mode game actions go over HTTP only; otherwise the WebSocket is tried first with HTTP as fallback
    private fun isPollingMode() = sharedPref.getBoolean("IS_POLLING_MODE", false)
}
