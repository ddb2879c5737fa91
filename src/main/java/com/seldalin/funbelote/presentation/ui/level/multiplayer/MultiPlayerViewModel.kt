/*
 * Supplies the multiplayer level screen with its level tree, the saved game mode and live latency
 * status, each through its own observable holder. Level and mode fetches run through
 * viewModelSuspendCallResult, and each success handler writes one holder. Latency is collected in
 * a coroutine that runs until the returned Job is cancelled or the scope ends. The saved user and
 * the multiplayer ad flag are read straight from the use cases, without coroutines.
 */
package com.seldalin.funbelote.presentation.ui.level.multiplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.AdReward
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GameTreeLevel
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class MultiPlayerViewModel(
    private val gameUseCase: GameUseCase,
    private val userPrefUseCase: UserPrefUseCase,
    private val accountUseCase: AccountUseCase,
    private val eventUseCase: EventUseCase,
    achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    val multiPlayerLevelsLiveData = MutableLiveData<GameTreeLevel>()
    val gameModeLiveData = MutableLiveData<GameMode>()
    /**
     * This is a one-shot event holder, but getLastLatencyStatus still reads its current value
     * directly.
     */
    val latencyStatusLiveData = LiveEvent<LatencyStatus>()

    /**
     * Records the multiplayer screen's achievement state once per ViewModel, when it is created.
     */
    init {
        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.MULTIPLAYER.screenName)
        }
    }

    /**
     * Returns the result's success value, or logs an error and yields null when the account call
     * gave none.
     */
    private suspend fun getMultiPlayerAdReward(): AdReward? =
        with(accountUseCase.getMultiPlayerAdReward()) {
            success ?: run {
                Timber.e("No ad reward for multiplayer")
                null
            }
        }

    /**
     * Every emitted status replaces the held value; viewModelScope runs on the main thread, so
     * assigning value directly is allowed.
     */
    fun subscribeToLatency(): Job = viewModelScope.launch {
        eventUseCase.subscribeToLatency().collect { latencyStatus ->
            latencyStatusLiveData.value = latencyStatus
        }
    }

    fun getMultiPlayerLevels() {
        viewModelSuspendCallResult({
            gameUseCase.getMultiPlayerTreeLevels()
        }, {
            multiPlayerLevelsLiveData.value = it
        })
    }

    fun getGameMode() {
        viewModelSuspendCallResult({
            userPrefUseCase.getGameMode()
        }, {
            gameModeLiveData.value = it
        })
    }

    /**
     * Only persists the mode; gameModeLiveData keeps its old value until getGameMode is called
     * again.
     */
    fun toggleGameMode(gameMode: GameMode): Job = viewModelScope.launch {
        userPrefUseCase.toggleGameMode(gameMode)
    }

    fun getUser(): UserUI = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun shouldShowMultiPlayersAd() = userPrefUseCase.shouldShowMultiPlayersAd()

    fun setMultiPlayerAdSeen() = userPrefUseCase.setMultiPlayerAdSeen()

    /**
     * Throws if no status has been emitted yet, so call it only after subscribeToLatency has
     * delivered at least one value.
     */
    fun getLastLatencyStatus(): LatencyStatus = latencyStatusLiveData.value!!
}
