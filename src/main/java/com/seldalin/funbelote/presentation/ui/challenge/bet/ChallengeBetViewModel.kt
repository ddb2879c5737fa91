/*
 * Backs the challenge bet screen: it loads the saved game mode and a challenge level tree into
 * LiveData, stores mode changes, and sends challenge invites. Each suspend call goes through
 * viewModelSuspendCallResult from BaseViewModel, and its result is written to a LiveData or
 * LiveEvent field. An invite without an opponent ends by publishing the returned Challenge. An
 * invite with a named opponent goes on to createChallengeGame, which requests a game and publishes
 * a GameCreationUI. Only the invite call maps failures to errorLiveData.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.Challenge
import com.seldalin.funbelote.domain.model.ChallengeDetail
import com.seldalin.funbelote.domain.model.ChallengeInvite
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameTreeLevel
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.ChallengeUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import kotlinx.coroutines.launch

/**
 * The account use case is internal rather than private so tests can reach it, and it is read again
 * when a named-opponent invite succeeds.
 */
class ChallengeBetViewModel(
    private val challengeUseCase: ChallengeUseCase,
    private val userPrefUseCase: UserPrefUseCase,
    @VisibleForTesting
    internal val accountUseCase: AccountUseCase,
    private val gameUseCase: GameUseCase
) :
    BaseViewModel() {

    val gameModeLiveData = MutableLiveData<GameMode>()
    /**
     * Both level loaders write here, so if both are called, observers keep whichever result
     * arrives last.
     */
    val challengeLevelsLiveData = MutableLiveData<GameTreeLevel>()
    val gameCreatedLiveData = LiveEvent<GameCreationUI>()
    val randomPlayerFoundLiveData = LiveEvent<Challenge>()
    val errorLiveData = LiveEvent<ServerErrorUI>()

    /**
     * Reads the saved user synchronously, outside any coroutine.
     */
    fun getUser(): User {
        return accountUseCase.getSavedUser()
    }

    fun getGameMode() {
        viewModelSuspendCallResult(
            block = {
                userPrefUseCase.getGameMode()
            },
            onSuccess = {
                gameModeLiveData.value = it
            }
        )
    }

    /**
     * Returns the launched Job. The new mode is not written to gameModeLiveData, so getGameMode
     * must run again before observers see it.
     */
    fun toggleGameMode(gameMode: GameMode) = viewModelScope.launch {
        userPrefUseCase.toggleGameMode(gameMode)
    }

    fun getChallengeLevels() {
        viewModelSuspendCallResult(
            block = {
                gameUseCase.getChallengeTreeLevels()
            },
            onSuccess = {
                challengeLevelsLiveData.value = it
            }
        )
    }

    /**
     * Same flow as getChallengeLevels, only the use case source differs.
     */
    fun getLancelotChallengeLevels() {
        viewModelSuspendCallResult(
            block = {
                gameUseCase.getLancelotChallengeTreeLevels()
            },
            onSuccess = {
                challengeLevelsLiveData.value = it
            }
        )
    }

    /**
     * Example: a null opponent sends id -1 with the random flag true, while an opponent with id 7
     * sends 7 with the flag false.
     */
    fun sendChallengeInvite(
        bet: Int,
        gain: Int,
        mode: GameMode,
        opponent: PlayerUI?
    ) {
        // Without an opponent the server picks a random player
        val invitation = ChallengeInvite(bet, gain, mode, opponent?.id ?: -1, opponent == null)
        viewModelSuspendCallResult(
            block = {
                challengeUseCase.sendChallengeInvite(invitation)
            }, onSuccess = {
                if (opponent == null) {
                    // In a random match the flow stops here, and no game is created in this
                    // method.
                    randomPlayerFoundLiveData.value = it
                } else {
                    // With a named opponent the game is created right away from the returned
                    // challenge detail.
                    createChallengeGame(
                        it.challengeDetail,
                        PlayerUIMapper().mapFromDomain(accountUseCase.getSavedUser()),
                        opponent
                    )
                }
            }, onError = {
                errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            }
        )
    }

    /**
     * Builds a CHALLENGE GameCreation from the detail's gamePlayer and mode, plus fixed 0 and
     * false arguments. No onError is passed, so a failed request leaves gameCreatedLiveData
     * unchanged.
     */
    @VisibleForTesting
    internal fun createChallengeGame(
        challengeDetail: ChallengeDetail,
        player: PlayerUI,
        opponent: PlayerUI
    ) {
        val creation = GameCreation(
            challengeDetail.gamePlayer,
            0,
            challengeDetail.mode,
            GameType.CHALLENGE,
            false
        )
        // Only gameData comes from the server response. Game info, both players and challengeId
        // come from the arguments, so the detail must match the game being created.
        viewModelSuspendCallResult(
            block = {
                gameUseCase.createOrGetGame(creation)
            },
            onSuccess = {
                gameCreatedLiveData.value = GameCreationUI(
                    gameData = GameDataUIMapper().mapFromDomain(it),
                    gameInfo = GameInfoMapper().mapFromChallengeDetail(challengeDetail),
                    player = player,
                    opponent = opponent,
                    challengeId = challengeDetail.id
                )
            }
        )
    }
}
