/*
 * Backs the home screen: it loads the saved user, home tiles, badge, ladder info, shop count and
 * unread popup notifications through use cases, and publishes each to its own observable holder.
 * Home tiles are loaded first from the saved menu and then from a fresh request. Each time, they
 * are paired with the current game mode before being emitted. Latency updates are collected from
 * init for as long as the view model's scope lives.
 */
package com.seldalin.funbelote.presentation.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.HomeBadge
import com.seldalin.funbelote.domain.model.LadderInfo
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.Notification
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.domain.usecase.ShopUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.HomeTilesUIMapper
import com.seldalin.funbelote.presentation.mapper.NotificationUIMapper
import com.seldalin.funbelote.presentation.mapper.UserUIMapper
import com.seldalin.funbelote.presentation.model.HomeTilesUI
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.UserUI
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeViewModel(
    private val accountUseCase: AccountUseCase,
    private val achievementUseCase: AchievementUseCase,
    private val notificationUseCase: NotificationUseCase,
    private val eventUseCase: EventUseCase,
    private val userPrefUseCase: UserPrefUseCase,
    private val shopUseCase: ShopUseCase
) : BaseViewModel() {

    val homeBadgeLiveData = MutableLiveData<HomeBadge>()
    val popupNotificationLiveData = LiveEvent<NotificationUI>()
    /**
     * A one-shot event carrying the tiles and the game mode read at merge time; one getHomeTiles
     * call can emit it twice.
     */
    val homeTilesLiveData = LiveEvent<Pair<HomeTilesUI, GameMode>>()
    val latencyStatusLiveData = MutableLiveData<LatencyStatus>()
    val ladderInfoLiveData = MutableLiveData<LadderInfo>()
    val shopNotificationLiveData = MutableLiveData<Int>()

    /**
     * Runs once per instance, so latency collection and the home-screen achievement state are set
     * up before any screen call.
     */
    init {
        subscribeToLatency()

        viewModelScope.launch {
            achievementUseCase.setAchievementState(AnalyticsScreen.HOME.screenName)
        }
    }

    fun getUser(): UserUI = UserUIMapper().mapFromDomain(accountUseCase.getSavedUser())

    fun toggleGameMode(gameMode: GameMode) = viewModelScope.launch {
        userPrefUseCase.toggleGameMode(gameMode)
    }

    /**
     * refreshHomeTiles is called on both success and failure, so a fresh menu request always
     * follows, even with no saved menu.
     */
    fun getHomeTiles() {
        viewModelSuspendCallResult({
            accountUseCase.getSavedHomeMenu()
        }, { result ->
            mergeHomeWithGameMode(HomeTilesUIMapper().mapFromDomain(result))
            refreshHomeTiles()
        }, {
            refreshHomeTiles()
        })
    }

    private fun refreshHomeTiles() {
        viewModelSuspendCallResult({
            accountUseCase.getHomeMenu()
        }, { result ->
            result?.let {
                mergeHomeWithGameMode(HomeTilesUIMapper().mapFromDomain(result))
            }
        })
    }

    /**
     * The game mode is read again on every merge, so a mode set through toggleGameMode shows on
     * the next load.
     */
    private fun mergeHomeWithGameMode(homeTiles: HomeTilesUI) {
        viewModelSuspendCallResult({
            userPrefUseCase.getGameMode()
        }, { gameMode ->
            homeTilesLiveData.value = Pair(homeTiles, gameMode)
        })
    }

    fun getHomeBadge() {
        viewModelSuspendCallResult({
            accountUseCase.getHomeBadge()
        }, { result ->
            homeBadgeLiveData.value = result
        })
    }

    fun getNotifications() {
        viewModelSuspendCallResult({
            notificationUseCase.getNotifications(0, 10)
        }, { result ->
            result.items.filter { !it.read }.sortedBy { it.date }.firstOrNull { it.displayType == Notification.NotificationDisplayType.POPUP }?.let {
                popupNotificationLiveData.value = NotificationUIMapper().mapFromDomain(it)
            }
        })
    }

    fun getShopProductsNotification() {
        // Read synchronously on the calling thread, with no coroutine or error callback.
        shopNotificationLiveData.value = shopUseCase.getShopNotification()
    }

    fun subscribeToLatency() = viewModelScope.launch {
        eventUseCase.subscribeToLatency().collect { status ->
            // Only publish when the kind of status changes; with no value yet, BadConnection is assumed
            if (status::class.java != latencyStatusLiveData.value?.let { it::class.java } ?: LatencyStatus.BadConnection::class.java) {
                latencyStatusLiveData.value = status
            }
        }
    }

    /**
     * Synchronous, and returns the mapped notification directly instead of posting it to a holder.
     */
    fun processPushNotificationData(data: String): NotificationUI = NotificationUIMapper().mapFromDomain(notificationUseCase.processPushNotificationData(data))

    fun getHomeInfo() {
        viewModelSuspendCallResult({
            accountUseCase.getHomeInfo()
        }, { result ->
            ladderInfoLiveData.value = result
        })
    }
}
