/*
 * Drives resuming or abandoning an unfinished game from the home screen. recoverGame maps the UI
 * model to the domain model and asks the use case whether the game is still live. Only on a true
 * status does it chain into joinGame, which fetches the game data and publishes it together with
 * the recovered bet, gain and level. quitGame gives the game up independently. Every failure,
 * whether a thrown error, a false status or a failed join or give-up, ends in the same
 * recoveryErrorLiveData, so observers cannot tell which step failed.
 */
package com.seldalin.funbelote.presentation.ui.home

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GameRecovery
import com.seldalin.funbelote.domain.model.GameRequest
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameRecoveryUIMapper
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameRecoveryUI

class GameRecoveryViewModel (private val gameUseCase: GameUseCase) : BaseViewModel() {
    val recoverySuccessLiveData = LiveEvent<GameCreationUI>()
    /**
     * Shared by all three flows, so a single observer handles status, join and give-up failures
     * alike.
     */
    val recoveryErrorLiveData = LiveEvent<Unit>()
    val gameGiveUpLiveData = LiveEvent<Unit>()

    fun recoverGame(gameRecoveryUI: GameRecoveryUI) {
        val gameRecovery = GameRecoveryUIMapper().mapToDomain(gameRecoveryUI)
        viewModelSuspendCallResult(
            block = {
                gameUseCase.getGameStatus(GameRequest(gameRecovery.gameId, 0, gameRecovery.type))
            },
            onSuccess = { gameStatus ->
                if (gameStatus) {
                    // The join is a second, separate call, issued only after the status call has
                    // returned true.
                    joinGame(gameRecovery)
                } else {
                    recoveryErrorLiveData.call()
                }
            },
            onError = {
                recoveryErrorLiveData.call()
            }
        )
    }

    /**
     * Rebuilds a GameCreation from the recovered id, level, mode and type, and wraps the returned
     * game data with a GameInfo whose last field is left null.
     */
    private fun joinGame(gameRecovery: GameRecovery) {
        viewModelSuspendCallResult(
            block = {
                gameUseCase.createOrGetGame(
                    GameCreation(
                        gameRecovery.gameId,
                        gameRecovery.level,
                        gameRecovery.mode,
                        gameRecovery.type
                    )
                )
            },
            onSuccess = { gameData ->
                recoverySuccessLiveData.setValue(
                    GameCreationUI(
                        GameDataUIMapper().mapFromDomain(gameData),
                        GameInfo(
                            gameRecovery.bet,
                            gameRecovery.gain,
                            gameRecovery.level,
                            null
                        )
                    )
                )
            },
            onError = {
                recoveryErrorLiveData.call()
            }
        )
    }

    /**
     * The Boolean returned by giveUpGame is discarded, so any successful return fires
     * gameGiveUpLiveData, even a false one.
     */
    fun quitGame(gameRecoveryUI: GameRecoveryUI) {
        val gameRecovery = GameRecoveryUIMapper().mapToDomain(gameRecoveryUI)
        viewModelSuspendCallResult(
            block = {
                gameUseCase.giveUpGame(GameGiveUp(gameRecovery.gameId, null, gameRecovery.type))
            },
            onSuccess = {  _: Boolean ->
                       gameGiveUpLiveData.call()
            },
            onError = {
                recoveryErrorLiveData.call()
            }
        )
    }

}
