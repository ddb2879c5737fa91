/*
 * Drives the multiplayer matchmaking screen: it checks for a recoverable multiplayer game,
 * subscribes the user to matchmaking with the saved game mode, listens to the matchmaking and
 * latency event streams, and creates the game once the server reports it ready. Every result
 * reaches the UI through the LiveEvent fields. Player announcements that arrive before the user's
 * own position are held in waitingPlayer so that teammate flags can be set relative to the user.
 * gameMode is assigned when matchmaking starts and read when a game-ready event arrives, so
 * matchmaking must start before that event is handled.
 */
package com.seldalin.funbelote.presentation.ui.matchmaking

import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.MatchmakingSubscribe
import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.model.event.EventMatchmakingFinished
import com.seldalin.funbelote.domain.model.event.EventMatchmakingGameReady
import com.seldalin.funbelote.domain.model.event.EventMatchmakingKicked
import com.seldalin.funbelote.domain.model.event.EventMatchmakingPlayer
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameRecoveryUIMapper
import com.seldalin.funbelote.presentation.mapper.GameTypeUIMapper
import com.seldalin.funbelote.presentation.mapper.MatchmakingReasonMaintenanceUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameRecoveryUI
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.MatchmakingKickedReasonUI
import com.seldalin.funbelote.presentation.model.PlayerUI

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private typealias GameId = Long

class MatchmakingViewModel(
    private val gameUseCase: GameUseCase,
    private val eventUseCase: EventUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val accountUseCase: AccountUseCase,
    private val userPrefUseCase: UserPrefUseCase
) : BaseViewModel() {

    /**
     * Assigned in startMatchmaking after the saved mode is read; reading it earlier, as the
     * game-ready branch does, throws because it is lateinit.
     */
    lateinit var gameMode: GameMode
    val playerFoundLiveData = LiveEvent<PlayerUI>()
    val playerRemovedLiveData = LiveEvent<PlayerUI>()
    val resetPlayerFoundLiveData = LiveEvent<List<PlayerUI>>()

    /**
     * Pairs the server's game id with the mode used for matchmaking, so the observer can pass both
     * to createGame.
     */
    val gameReadyLiveData = LiveEvent<Pair<GameId, GameMode>>()
    val gameCreatedLiveData = LiveEvent<GameCreationUI>()
    val gameStartedLiveData = LiveEvent<Unit>()
    val noEnoughCoinsLiveData = LiveEvent<Unit>()
    val gameErrorLiveData = LiveEvent<Unit>()
    val unsubscribedLiveData = LiveEvent<Unit>()
    val gameRecoveryLiveData = LiveEvent<GameRecoveryUI>()
    val matchmakingKickLiveData = LiveEvent<MatchmakingKickedReasonUI>()

    // Players announced before the user's own position is known
    private val waitingPlayer = mutableMapOf<PlayerPosition, Player>()
    /**
     * Null until the user's own player is announced or named in a finished event; while it is
     * null, other players are buffered instead of shown.
     */
    private var matchmakingUser: Pair<PlayerPosition, Player>? = null

    fun checkGameRecovery(
        gameType: GameTypeUI,
        gameInfo: GameInfo
    ) {
        // A pending multiplayer game is offered for recovery instead of matchmaking; a null
        // result, a non-multiplayer game or an error all fall through to starting matchmaking.
        viewModelSuspendCallResultEmpty(
            block = { accountUseCase.checkGameRecovery() },
            onSuccess = { gameRecovery ->
                if (gameRecovery != null && gameRecovery.type == GameType.MULTI_PLAYER) {
                    gameRecoveryLiveData.value = GameRecoveryUIMapper().mapFromDomain(gameRecovery)
                } else {
                    startMatchmaking(gameType, gameInfo)
                }
            },
            onError = { startMatchmaking(gameType, gameInfo) }
        )
    }

    fun subscribeToLatency() =
        viewModelScope.launch {
            // Only BadConnection acts, by unsubscribing from matchmaking; every other status is
            // ignored. Collection lasts until viewModelScope is cancelled, and the returned Job
            // lets the caller cancel it sooner.
            eventUseCase.subscribeToLatency().collect { latencyStatus ->
                when (latencyStatus) {
                    is LatencyStatus.BadConnection -> stopMatchmaking()
                    else -> return@collect
                }
            }
        }


    fun subscribeToMatchmakingEvent() =
        viewModelScope.launch {
            eventUseCase.subscribeToMatchmakingEvent().collect { event ->
                when (event) {
                    is EventMatchmakingPlayer -> {
                        // An added event with no position matches neither branch and is dropped;
                        // removal does not need a position.
                        if (event.added && event.playerPosition != null) {
                            addPlayerToMatchmaking(event.player, event.playerPosition)
                        } else if (!event.added) {
                            removePlayerFromMatchmaking(event.player)
                        }
                    }
                    is EventMatchmakingFinished -> {
                        // A finished event replaces the incremental state: the buffer is cleared
                        // and the user is found again in the full position map, then the whole
                        // list resets the UI.
                        waitingPlayer.clear()
                        matchmakingUser = null
                        event.players.forEach { player ->
                            if (player.value.isUser) {
                                matchmakingUser = Pair(player.key, player.value)
                            }
                        }
                        // This runs as a second pass because the user may come after the teammate
                        // in map order. For example, if the user sits at position P, the player at
                        // P's teammate position is flagged.
                        event.players.forEach { player ->
                            if (matchmakingUser?.first?.getTeammatePosition() == player.key) player.value.isTeammate =
                                true
                        }
                        resetPlayerFoundLiveData.value = event.players.values.toList()
                            .map { PlayerUIMapper().mapFromDomain(it) }
                    }
                    is EventMatchmakingGameReady -> {
                        // This needs gameMode to be set already; see the field.
                        gameReadyLiveData.value = Pair(event.gameId, gameMode)
                    }
                    is EventMatchmakingKicked -> {
                        matchmakingKickLiveData.value = MatchmakingReasonMaintenanceUIMapper().mapFromDomain(event.reason)
                    }
                }
            }
        }

    private fun addPlayerToMatchmaking(player: Player, playerPosition: PlayerPosition) {
        // When the user arrives, the user is shown first and then each buffered player, with the
        // player at the user's teammate position flagged before it is emitted.
        if (player.isUser) {
            playerFoundLiveData.value = PlayerUIMapper().mapFromDomain(player)
            waitingPlayer.forEach { (key, value) ->
                if (playerPosition.getTeammatePosition() == key) {
                    value.isTeammate = true
                }
                playerFoundLiveData.value = PlayerUIMapper().mapFromDomain(value)
            }
            matchmakingUser = Pair(playerPosition, player)

        } else {
            // When the user's position is known, the player is shown at once with the teammate
            // check. Otherwise it is buffered by position, so a later player at the same position
            // replaces the earlier one.
            matchmakingUser?.let {
                if (it.first?.getTeammatePosition() == playerPosition) {
                    player.isTeammate = true
                }
                playerFoundLiveData.value = PlayerUIMapper().mapFromDomain(player)
            } ?: run {
                waitingPlayer[playerPosition] = player
            }
        }
    }

    private fun removePlayerFromMatchmaking(player: Player) {
        // Removes the player from the buffer by id so a later flush will not show it; the UI is
        // told of the removal whether or not the player was buffered.
        waitingPlayer.values.removeAll { it.id == player.id }
        playerRemovedLiveData.value = PlayerUIMapper().mapFromDomain(player)
    }

    /**
     * The ads flag is true when the game info carries a multiplayer ad reward. On success the play
     * is tracked before the game is emitted; InsufficientCredit leads to noEnoughCoinsLiveData and
     * any other error to gameErrorLiveData.
     */
    fun createGame(gameId: GameId,
                   mode: GameMode,
                   gameInfo: GameInfo) = viewModelScope.launch {
        val gameCreation = GameCreation(
            gameId = gameId,
            level = gameInfo.level,
            gameMode = mode,
            gameType = GameType.MULTI_PLAYER,
            ads = gameInfo.multiPlayerAdReward != null
        )

        viewModelSuspendCallResult(
            block = { gameUseCase.createOrGetGame(gameCreation) },
            onSuccess = { data ->
                eventTrackingUseCase.trackPlayMultiplayer()
                gameCreatedLiveData.value = GameCreationUI(GameDataUIMapper().mapFromDomain(data), gameInfo)
            },
            onError = { error ->
                when (error) {
                    is ServerError.InsufficientCredit -> noEnoughCoinsLiveData.call()
                    else -> gameErrorLiveData.call()
                }
            }
        )
    }

    private fun startMatchmaking(
        gameType: GameTypeUI,
        gameInfo: GameInfo
    ) {
        // These are two chained calls: the saved mode is read and stored, and only after that read
        // succeeds does the matchmaking subscription use it.
        viewModelSuspendCallResult(
            { userPrefUseCase.getGameMode() },
            { mode ->
                gameMode = mode
                viewModelSuspendCallResult(
                    { gameUseCase.matchmakingSubscribe(MatchmakingSubscribe(
                        type = GameTypeUIMapper().mapToDomain(gameType),
                        mode = gameMode,
                        gameLevel =gameInfo.level,
                        gain = gameInfo.gain,
                        bet =  gameInfo.bet,
                    ))},
                    { gameStartedLiveData.call() },
                    {
                        // Uses the same error mapping as createGame: a credit shortage is reported
                        // apart from every other failure.
                        when (it) {
                            is ServerError.InsufficientCredit -> noEnoughCoinsLiveData.call()
                            else -> gameErrorLiveData.call()
                        }
                    }
                )
            }
        )
    }

    fun stopMatchmaking() {
        // unsubscribedLiveData fires only when the unsubscribe call returns true.
        viewModelSuspendCallResult(
            {gameUseCase.matchmakingUnsubscribe()},
            {if (it) unsubscribedLiveData.call()}
        )
    }

    /**
     * Maps the account's saved user synchronously, without going through the suspend-call helpers.
     */
    fun getUser() = PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser())
}
