/*
 * Backs the training screen: it loads the training level tree and the saved game mode, creates
 * training games and switches the mode. Each load goes through BaseViewModel's
 * viewModelSuspendCallResult, which is given a suspend call, a success handler and, for game
 * creation only, an error handler. Results reach the UI only by being posted to the LiveData and
 * LiveEvent fields.
 */
package com.seldalin.funbelote.presentation.ui.level.training

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameTreeLevel
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrainingViewModel(
    private val gameUseCase: GameUseCase,
    private val userPrefUseCase: UserPrefUseCase,
    private val accountUseCase: AccountUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * Posted once per successful createGame, pairing the mapped game data with info built from the
     * chosen level item.
     */
    val gameCreatedLiveData = LiveEvent<GameCreationUI>()
    /**
     * Receives the ServerError from createGame's failure handler; the other loads post no errors.
     */
    val creationErrorLiveData = LiveEvent<ServerError>()
    val trainingLevelsLiveData = MutableLiveData<GameTreeLevel>()
    val gameModeLiveData = MutableLiveData<GameMode>()

    init {
        // Record that the training screen was visited
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.TRAINING.screenName)
        }
    }

    /**
     * Builds a TRAINING GameCreation from the item's level and the given mode, with null as its
     * first argument, then asks the use case to create or fetch the game.
     */
    fun createGame(gameTreeLevelItem: GameTreeLevelItem, mode: GameMode) {
        val gameCreation = GameCreation(
            null,
            gameTreeLevelItem.level,
            mode,
            GameType.TRAINING
        )

        viewModelSuspendCallResult<GameData>(
            {
                gameUseCase.createOrGetGame(gameCreation)
            },
            {
                // Tracking runs only on success and before the UI is notified.
                eventTrackingUseCase.trackPlayTraining()

                gameCreatedLiveData.postValue(
                    GameCreationUI(
                        GameDataUIMapper().mapFromDomain(it),
                        GameInfoMapper().mapFromGameTree(
                            gameTreeLevelItem,
                            null
                        )
                    )
                )
            },
            {
                creationErrorLiveData.postValue(it)
            }
        )
    }

    fun getTrainingLevels() {
        // No error handler is passed, so a failed load leaves trainingLevelsLiveData unchanged.
        viewModelSuspendCallResult<GameTreeLevel>(
            {
                gameUseCase.getTrainingTreeLevels()
            },
            {
                trainingLevelsLiveData.postValue(it)
            }
        )
    }

    fun getGameMode() {
        viewModelSuspendCallResult<GameMode>(
            {
                userPrefUseCase.getGameMode()
            },
            {
                gameModeLiveData.postValue(it)
            }
        )
    }

    /**
     * Returns the Job so callers can wait for it; gameModeLiveData is not updated here, so
     * getGameMode must be called again to see the new mode.
     */
    fun toggleGameMode(gameMode: GameMode): Job = viewModelScope.launch {
        userPrefUseCase.toggleGameMode(gameMode)
    }

    fun getUser(): UserUI {
        // Runs synchronously on the calling thread, mapping whatever the account use case has
        // saved.
        return UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())
    }

}
