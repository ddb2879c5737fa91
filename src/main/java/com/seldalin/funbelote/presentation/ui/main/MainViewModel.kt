/*
 * Connects the main screen to the app's event streams and account actions, and exposes the results
 * to the UI as LiveData and one-shot LiveEvent values. Streams from EventUseCase are collected in
 * viewModelScope coroutines: each item is mapped to a UI model by a freshly created mapper and
 * written to the matching LiveData. One-shot calls go through viewModelSuspendCallResult, and
 * their success and error lambdas update the same outputs. The class also holds per-instance flags
 * (guest popup, review, ad launch, server error, referrer id) that live only as long as the view
 * model. initGlobalEvents and getConnectionStatus start collectors that run until viewModelScope
 * is cancelled.
 */
package com.seldalin.funbelote.presentation.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.DeviceOrientation
import com.seldalin.funbelote.domain.model.EventAchievement
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.EventQuest
import com.seldalin.funbelote.domain.model.EventQuestSeason
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameCreationTraining
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.ServerUrl
import com.seldalin.funbelote.domain.model.event.EventDisconnect
import com.seldalin.funbelote.domain.model.event.EventMaintenance
import com.seldalin.funbelote.domain.model.event.EventPlayerConnection
import com.seldalin.funbelote.domain.model.event.EventUserRefresh
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.LoginUseCase
import com.seldalin.funbelote.domain.usecase.NotificationUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.DisconnectReasonUIMapper
import com.seldalin.funbelote.presentation.mapper.EventAchievementUIMapper
import com.seldalin.funbelote.presentation.mapper.EventQuestSeasonUIMapper
import com.seldalin.funbelote.presentation.mapper.EventQuestUIMapper
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameInfoMapper
import com.seldalin.funbelote.presentation.mapper.GameRecoveryUIMapper
import com.seldalin.funbelote.presentation.mapper.NotificationUIMapper
import com.seldalin.funbelote.presentation.model.DisconnectReasonUI
import com.seldalin.funbelote.presentation.model.EventAchievementUI
import com.seldalin.funbelote.presentation.model.EventQuestSeasonUI
import com.seldalin.funbelote.presentation.model.EventQuestUI
import com.seldalin.funbelote.presentation.model.GameCreationUI
import com.seldalin.funbelote.presentation.model.GameRecoveryUI
import com.seldalin.funbelote.presentation.model.NotificationUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainViewModel(
    private val eventUseCase: EventUseCase,
    private val loginUseCase: LoginUseCase,
    private val userPrefUseCase: UserPrefUseCase,
    private val accountUseCase: AccountUseCase,
    private val notificationUseCase: NotificationUseCase,
    private val gameUseCase: GameUseCase
) : BaseViewModel() {

    private var isLaunchingAd = false
    /**
     * Holds the single latency collector, so it can be cancelled both when latency display is
     * switched off and before a new collector replaces it.
     */
    private var latencyJob: Job? = null
    val connectionChangeLiveData = MutableLiveData<EventConnectionStatus>()
    val eventDisconnectLiveData = MutableLiveData<DisconnectReasonUI?>()
    /**
     * The Boolean is the forceShow flag: false for notifications pushed by the server, true for
     * bonus claims and for whatever callers pass to openNotification.
     */
    val eventNotificationLiveData = LiveEvent<Pair<NotificationUI, Boolean>>()
    val maintenanceLiveData = LiveEvent<Unit>()
    val eventPlayerConnection = LiveEvent<String>()
    val startSensor = LiveEvent<Unit>()
    val tokenValidityLiveData = LiveEvent<Boolean>()
    val eventAchievementLiveData = LiveEvent<EventAchievementUI>()
    val eventQuestLiveData = LiveEvent<EventQuestUI>()
    val eventQuestSeasonLiveData = LiveEvent<EventQuestSeasonUI>()
    val refreshCoinsLiveData = LiveEvent<Int?>()
    val refreshSubMenuLiveData = LiveEvent<Unit?>()
    val gameRecoveryLiveData = LiveEvent<GameRecoveryUI?>()
    val latencyLiveData = LiveEvent<LatencyStatus?>()
    val loginResultLiveData = LiveEvent<Boolean?>()
    val gameCreatedLiveData = LiveEvent<GameCreationUI>()
    /**
     * Only stored and handed back through setReferrerUserId and getReferrerUserId; nothing else in
     * this class reads it.
     */
    private var referrerUserId: String? = null
    var shouldDisplayGuestPopup = false
        private set
    private var shouldAskForReview = false
    var shouldShowServerError = false
        private set
    /**
     * getUserPref runs asynchronously, so shouldShowServerError keeps its default false until the
     * stored preference arrives, and then it takes the loaded value.
     */
    init {
        getUserPref()
    }

    /**
     * Each call launches two new collectors and keeps no handle to them, so calling it again adds
     * more collectors alongside the earlier ones. It also fires startSensor.
     */
    fun initGlobalEvents() {
        processGlobalEvent()
        processNotificationEvent()
        startSensor.call()
    }
    private fun processNotificationEvent() = viewModelScope.launch {
        // An event whose notification is null is dropped without any update to the LiveData.
        eventUseCase.subscribeToNotification().collect { eventNotification ->
            eventNotification.notification?.let { notification ->
                eventNotificationLiveData.value = Pair(NotificationUIMapper().mapFromDomain(notification), false)
            }
        }
    }

    /**
     * Only ever switches latency on, and only when the preference asks for it; it never turns
     * latency off.
     */
    fun checkShowLatency() {
        if (userPrefUseCase.shouldShowLatency()) {
            setLatencyShow(true)
        }
    }

    /**
     * Turning the display on twice restarts the collector instead of stacking a second one.
     * Turning it off cancels the collector and pushes null, so the UI can clear the indicator.
     */
    fun setLatencyShow(enable: Boolean) {
        if (enable) {
            latencyJob?.cancel()
            latencyJob = viewModelScope.launch {
                eventUseCase.subscribeToLatency().collect { latency ->
                    latencyLiveData.value = latency
                }
            }
        } else {
            latencyJob?.cancel()
            latencyLiveData.value = null
        }
    }

    /**
     * Read from the preference on every access, not cached; it is null when the lookup result is
     * not a success.
     */
    val usingServer: ServerUrl?
        get() = userPrefUseCase.getUsingServer().successOrNull

    /**
     * Returns the launched Job, and every call adds another collector writing to
     * connectionChangeLiveData.
     */
    fun getConnectionStatus() = viewModelScope.launch {
        eventUseCase.subscribeToConnectionStatus().collect { event ->
            connectionChangeLiveData.value = event
        }
    }

    fun setShowErrorServer(shouldShowServerError: Boolean) {
        this.shouldShowServerError = shouldShowServerError
    }

    private fun getUserPref() {
        viewModelSuspendCallResult({
            userPrefUseCase.getShowServerError()
        }, onSuccess = {
            shouldShowServerError = it
        })
    }

    /**
     * Does nothing at all when no user is logged in, so callers get no signal that collection was
     * skipped.
     */
    fun startConnection() {
        if (loginUseCase.isLogged()) {
            viewModelSuspendCallResult({
                eventUseCase.startCollectingEvent()
            })
        }
    }

    fun isUserLogged(): Boolean {
        return loginUseCase.isLogged()
    }

    /**
     * Reports the outcome as true or false on loginResultLiveData, so observers see both success
     * and failure.
     */
    fun loginFromSaved() {
        viewModelSuspendCallResult({
            loginUseCase.loginFromSaved()
        }, onSuccess = {
            loginResultLiveData.value = true
        }, onError = {
            loginResultLiveData.value = false
        })
    }

    fun stopConnection() {
        viewModelSuspendCallResult({
            eventUseCase.stopCollectingEvent()
        })
    }

    /**
     * Dispatches each global event by its type to one UI output. Types not listed fall to the
     * empty else branch and are ignored.
     */
    private fun processGlobalEvent() = viewModelScope.launch {
        eventUseCase.subscribeToGlobalEvent().collect { event ->
            when (event) {
                is EventDisconnect -> {
                    eventDisconnectLiveData.value = DisconnectReasonUIMapper().mapFromDomain(event.reason)
                }
                is EventPlayerConnection -> {
                    // Only connections are reported; events with connected false are dropped.
                    if (event.connected) {
                        eventPlayerConnection.value = event.userName
                    }
                }
                is EventMaintenance -> {
                    // The maintenance notification is posted before maintenanceLiveData fires, so
                    // observers of the notification already have it when the maintenance signal
                    // arrives.
                    eventNotificationLiveData.value =
                        Pair(
                            NotificationUIMapper().mapFromDomain(event.notification),
                            false
                        )
                    maintenanceLiveData.call()
                }
                is EventAchievement -> {
                    eventAchievementLiveData.value = EventAchievementUIMapper().mapFromDomain(event)
                }
                is EventUserRefresh -> {
                    // The event carries no coin value here; the count is re-read from the saved
                    // user.
                    refreshCoinsLiveData.value = accountUseCase.getSavedUser().coins
                }
                is EventQuest -> {
                    eventQuestLiveData.value = EventQuestUIMapper().mapFromDomain(event)
                }
                is EventQuestSeason -> {
                    eventQuestSeasonLiveData.value = EventQuestSeasonUIMapper().mapFromDomain(event)
                }
                else -> { }
            }
        }
    }
    fun enableDisplayGuestPopup() {
        shouldDisplayGuestPopup = true
    }

    fun disableDisplayGuestPopup() {
        shouldDisplayGuestPopup = false
    }

    /**
     * The session flag short-circuits, so monthlyReviewCheck is consulted only when the flag is
     * false. Example: with the flag set the result is true without calling the preference.
     */
    fun shouldAskForReview() =
        shouldAskForReview || userPrefUseCase.monthlyReviewCheck()

    fun setShouldAskForReview(shouldAsk: Boolean) {
        shouldAskForReview = shouldAsk
    }

    /**
     * Only records the request in preferences; the session flag set by setShouldAskForReview is
     * left unchanged.
     */
    fun setReviewAsked() {
        userPrefUseCase.setReviewAsked()
    }

    fun setIsLaunchingAd(isLaunchingAd: Boolean) {
        this.isLaunchingAd = isLaunchingAd
    }

    fun getIsLaunchingAd(): Boolean {
        return isLaunchingAd
    }

    /**
     * Any error is reported as an invalid token (false).
     */
    fun checkTokenValidity() {
        viewModelSuspendCallResult({
            accountUseCase.checkTokenValidity()
        }, onSuccess = {
            tokenValidityLiveData.value = it
        }, onError = {
            tokenValidityLiveData.value = false
        })
    }

    /**
     * A null result means there is no game to recover, and nothing is emitted.
     */
    fun checkGameRecovery() {
        viewModelSuspendCallResultEmpty({
            accountUseCase.checkGameRecovery()
        }, onSuccess = {
            if (it != null) {
                openGameRecovery(GameRecoveryUIMapper().mapFromDomain(it))
            }
        })
    }

    /**
     * Also callable directly, for example with a recovery built elsewhere, and it emits the same
     * way as checkGameRecovery.
     */
    fun openGameRecovery(gameRecovery: GameRecoveryUI) {
        gameRecoveryLiveData.value = gameRecovery
    }

    fun setDeviceOrientation(deviceOrientation: DeviceOrientation) {
        userPrefUseCase.setDeviceOrientation(deviceOrientation)
    }

    fun setReferrerUserId(userId: String) {
        referrerUserId = userId
    }

    fun getReferrerUserId(): String? {
        return referrerUserId
    }

    /**
     * Runs synchronously and returns null when the use case result is not successful, instead of
     * emitting to a LiveData.
     */
    fun processDeepLinkData(parameters: Map<String, String>): NotificationUI? {
        val result = notificationUseCase.processDeepLinkData(parameters)
        if (result.isSuccessful) {
            return NotificationUIMapper().mapFromDomain(result.success)
        }
        return null
    }

    fun processOpenCampaign(name: String) {
        viewModelSuspendCallResult({
            accountUseCase.activateCampaign(name)
        })
    }

    /**
     * The single id is wrapped in a one-element list because the use case takes a list.
     */
    fun setReadNotification(idRead: Long) {
        viewModelSuspendCallResult({
            notificationUseCase.setNotificationRead(listOf(idRead))
        })
    }

    fun openNotification(notification: NotificationUI, forceShow: Boolean) {
        eventNotificationLiveData.value =
            Pair(
                notification,
                forceShow
            )
    }

    /**
     * On success the reward notification is force-shown and the sub-menu is told to refresh; on
     * failure neither happens.
     */
    fun claimAdsBonus() {
        viewModelSuspendCallResult({
            accountUseCase.claimAdsBonus()
        }, onSuccess = {
            openNotification(NotificationUIMapper().mapFromDomain(it), true)
            refreshSubMenu()
        })
    }

    fun claimFidelity() {
        viewModelSuspendCallResult({
            accountUseCase.claimFidelityBonus()
        }, onSuccess = {
            openNotification(NotificationUIMapper().mapFromDomain(it), true)
            refreshSubMenu()
        })
    }

    /**
     * Two chained calls: the stored game mode is fetched first, and the training game is created
     * only if that call succeeds. The result is emitted with postValue rather than value, and the
     * type is always GameType.TRAINING.
     */
    fun createTrainingGame(gameSubType: GameTreeLevelItem, bet: Long) {
        viewModelSuspendCallResult({
            userPrefUseCase.getGameMode()
        }, onSuccess = { gameMode ->
            viewModelSuspendCallResult({
                gameUseCase.createTrainingGame(
                    GameCreationTraining(
                        bet,
                        gameSubType.level,
                        gameMode,
                        GameType.TRAINING
                    )
                )
            }, onSuccess = {
                gameCreatedLiveData.postValue(
                    GameCreationUI(
                        GameDataUIMapper().mapFromDomain(it),
                        GameInfoMapper().mapFromGameTree(
                            gameSubType,
                            null
                        )
                    )
                )
            })
        })
    }

    /**
     * Same chain as createTrainingGame, but no bet is sent (the first GameCreation field is null),
     * the caller supplies the game type, and an existing game may be returned instead of a new
     * one.
     */
    fun createGame(gameSubType: GameTreeLevelItem, gameType: GameType) {
        viewModelSuspendCallResult({
            userPrefUseCase.getGameMode()
        }, onSuccess = { gameMode ->
            viewModelSuspendCallResult({
                gameUseCase.createOrGetGame(
                    GameCreation(
                        null,
                        gameSubType.level,
                        gameMode,
                        gameType
                    )
                )
            }, onSuccess = {
                gameCreatedLiveData.postValue(
                    GameCreationUI(
                        GameDataUIMapper().mapFromDomain(it),
                        GameInfoMapper().mapFromGameTree(
                            gameSubType,
                            null
                        )
                    )
                )
            })
        })
    }

    /**
     * Carries no data; observers only learn that a refresh is needed.
     */
    fun refreshSubMenu() {
        refreshSubMenuLiveData.call()
    }
}
