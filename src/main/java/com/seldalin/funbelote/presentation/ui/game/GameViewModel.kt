/*
 * Drives one belote table on screen. It keeps the current Game and Deal, turns server game events
 * into UI models, posts them through LiveEvent fields, and sends the user's moves to the server
 * through GameUseCase. Events arrive from two flows subscribed in init. gameEventProcess checks
 * each event against the view status and the current game, deal and step, updates the local model,
 * then posts the result. processNextEvent moves the event queue on. game and deal are lateinit, so
 * loadGameData must run before anything reads them. In multiplayer games, a 20-second timer armed
 * per event triggers a resync when events stop.
 */
package com.seldalin.funbelote.presentation.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.data.model.GameJsonInfo
import com.seldalin.funbelote.domain.model.Auction
import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.Deal
import com.seldalin.funbelote.domain.model.EventStart
import com.seldalin.funbelote.domain.model.Game
import com.seldalin.funbelote.domain.model.GameCreation
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameGiveUp
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.GamePlayAuction
import com.seldalin.funbelote.domain.model.GamePlayCard
import com.seldalin.funbelote.domain.model.GameRequest
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.SendEmote
import com.seldalin.funbelote.domain.model.TimerRequest
import com.seldalin.funbelote.domain.model.Trick
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.model.event.EventAuction
import com.seldalin.funbelote.domain.model.event.EventBid
import com.seldalin.funbelote.domain.model.event.EventBidEnd
import com.seldalin.funbelote.domain.model.event.EventCard
import com.seldalin.funbelote.domain.model.event.EventContract
import com.seldalin.funbelote.domain.model.event.EventCurrentPlayer
import com.seldalin.funbelote.domain.model.event.EventDealEnd
import com.seldalin.funbelote.domain.model.event.EventDistribute
import com.seldalin.funbelote.domain.model.event.EventGameEnd
import com.seldalin.funbelote.domain.model.event.EventPlayerTimer
import com.seldalin.funbelote.domain.model.event.EventTrick
import com.seldalin.funbelote.domain.model.event.GameEvent
import com.seldalin.funbelote.domain.usecase.AccountUseCase
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.CardUseCase
import com.seldalin.funbelote.domain.usecase.EventTrackingUseCase
import com.seldalin.funbelote.domain.usecase.EventUseCase
import com.seldalin.funbelote.domain.usecase.GameUseCase
import com.seldalin.funbelote.domain.usecase.UserPrefUseCase
import com.seldalin.funbelote.presentation.mapper.AuctionUIMapper
import com.seldalin.funbelote.presentation.mapper.BidUIMapper
import com.seldalin.funbelote.presentation.mapper.ContractUIMapper
import com.seldalin.funbelote.presentation.mapper.DealUIMapper
import com.seldalin.funbelote.presentation.mapper.EmoteKeyUIMapper
import com.seldalin.funbelote.presentation.mapper.EventAuctionUIMapper
import com.seldalin.funbelote.presentation.mapper.EventBidUIMapper
import com.seldalin.funbelote.presentation.mapper.EventCardUIMapper
import com.seldalin.funbelote.presentation.mapper.EventContractUIMapper
import com.seldalin.funbelote.presentation.mapper.EventCurrentPlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.EventDealEndUIMapper
import com.seldalin.funbelote.presentation.mapper.EventDistributeUIMapper
import com.seldalin.funbelote.presentation.mapper.EventGameEndUIMapper
import com.seldalin.funbelote.presentation.mapper.EventPlayerTimerUIMapper
import com.seldalin.funbelote.presentation.mapper.EventTrickUIMapper
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.mapper.GameModeUIMapper
import com.seldalin.funbelote.presentation.mapper.GameTypeUIMapper
import com.seldalin.funbelote.presentation.mapper.GameUIMapper
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.mapper.ServerErrorUIMapper
import com.seldalin.funbelote.presentation.mapper.SettingsUIMapper
import com.seldalin.funbelote.presentation.mapper.toDomain
import com.seldalin.funbelote.presentation.mapper.toUI
import com.seldalin.funbelote.presentation.mapper.toUIList
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.BidUI
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.EmoteKeyUI
import com.seldalin.funbelote.presentation.model.EventAuctionUI
import com.seldalin.funbelote.presentation.model.EventBidUi
import com.seldalin.funbelote.presentation.model.EventCardUI
import com.seldalin.funbelote.presentation.model.EventContractUI
import com.seldalin.funbelote.presentation.model.EventCurrentPlayerUI
import com.seldalin.funbelote.presentation.model.EventDealEndUI
import com.seldalin.funbelote.presentation.model.EventDistributeUI
import com.seldalin.funbelote.presentation.model.EventEmoteUI
import com.seldalin.funbelote.presentation.model.EventGameEndUI
import com.seldalin.funbelote.presentation.model.EventPlayerTimerUI
import com.seldalin.funbelote.presentation.model.EventPlayerUI
import com.seldalin.funbelote.presentation.model.EventTrickUI
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.PlayerKickedReasonUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.model.SettingsUI
import com.seldalin.funbelote.presentation.model.ViewGameStatus
import com.seldalin.funbelote.presentation.ui.game.card.CardView

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch

import timber.log.Timber

@OptIn(InternalCoroutinesApi::class)
class GameViewModel(
    private val gameUseCase: GameUseCase,
    private val eventUseCase: EventUseCase,
    private val cardUseCase: CardUseCase,
    private val accountUseCase: AccountUseCase,
    private val userPrefUseCase: UserPrefUseCase,
    private val achievementUseCase: AchievementUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase
) : BaseViewModel() {

    /**
     * Most of these fields carry the UI model of one branch of gameEventProcess. The emote, player
     * and kicked fields are never set in this class. Values are assigned with value, so they must
     * be set on the main thread.
     */
    val eventDistributeLiveData = LiveEvent<EventDistributeUI>()
    val eventCurrentPlayerLiveData = LiveEvent<EventCurrentPlayerUI>()
    val eventCardLiveData = LiveEvent<EventCardUI>()
    val eventTrickLiveData = LiveEvent<EventTrickUI>()
    val eventAuctionLiveData = LiveEvent<EventAuctionUI>()
    val eventContractLiveData = LiveEvent<EventContractUI>()
    val eventDealEndLiveData = LiveEvent<EventDealEndUI>()
    val eventEmoteLiveData = LiveEvent<EventEmoteUI>()
    val eventPlayerLiveData = LiveEvent<EventPlayerUI>()
    val eventBidLiveData = LiveEvent<EventBidUi>()
    val eventGameEndLiveData = LiveEvent<EventGameEndUI>()
    val eventBidEndLiveData = LiveEvent<List<BidUI>>()
    val eventGameStartLiveData = LiveEvent<Unit>()
    val eventPlayerTimerLiveData = LiveEvent<EventPlayerTimerUI>()
    val eventPlayerKickedLiveData = LiveEvent<PlayerKickedReasonUI>()

    /**
     * Posted by startGame with postValue, so it may be sent from any thread. It carries the game,
     * the deal, both teams' previous scores and the server offset.
     */
    val gameReadyLiveData =  LiveEvent<GameDataUI>()
    val gaveUpLiveData = LiveEvent<Unit>()
    val gaveUpConfirmationLiveData = LiveEvent<Unit>()
    val closePopupLiveData = LiveEvent<Unit>()
    val gameNotExistLiveData = LiveEvent<Unit>()

    /**
     * Carries the popup height passed to updateCardStackPosition.
     */
    val cardStackPositionLiveData = LiveEvent<Int>()
    val openShowcaseLiveData = LiveEvent<Unit>()
    val errorLiveData = LiveEvent<ServerErrorUI>()
    val latencyStatusLiveData = LiveEvent<LatencyStatus>()
    val syncGameLiveData = LiveEvent<Unit>()
    val startMatchmakingLiveData = LiveEvent<Unit>()
    val cancelMatchmakingLiveData = LiveEvent<Unit>()
    val haveToPlayAuctionLiveData = LiveEvent<Unit>()

    /**
     * Unlike the LiveEvent fields, a MutableLiveData keeps its last value and hands it to each new
     * observer.
     */
    val settingsLiveData = MutableLiveData<SettingsUI>()
    val closeBottomMenuLiveData = LiveEvent<Unit>()

    /**
     * Filled by getJsonGame with the server's JSON of the current deal plus user, device and
     * session details.
     */
    val sendBugReportLiveData = LiveEvent<GameJsonInfo>()


    /**
     * Both are set by startGame, and reading either before that throws
     * UninitializedPropertyAccessException. Events change them in place: hands, tricks, auctions,
     * contract and team totals.
     */
    lateinit var deal: Deal
    lateinit var game: Game
    /**
     * Only read back through getLevelUnlocked. Nothing in this class assigns it.
     */
    var unlockedLevel: GameTreeLevelItem? = null

    /**
     * Set by EventGameEnd and cleared by each startGame.
     */
    private var gameFinished: Boolean = false
    private lateinit var gameInfo: GameInfo
    /**
     * Copied from GameData in startGame and handed to the screen through GameDataUI and
     * getServerOffset.
     */
    private var serverOffset: Long = 0L
    /**
     * Step of the last processed event. startGame resets it to 0, and gameEventProcess compares it
     * with each new event's step to log steps that go back or jump ahead.
     */
    private var currentStep = 0
    internal val userId: Long
    /**
     * Gates gameEventProcess. Only STARTED lets events other than EventStart through, and
     * DESTROYED also keeps the queue from being moved on.
     */
    private var viewGameStatus = ViewGameStatus.INIT
    /**
     * At most one freeze timer exists at a time, because a new one is created only after the
     * previous one is cancelled.
     */
    private var detectFreezeGame: Timer? = null
    /**
     * Kept so restartFreezeDetection can rearm the timer with the same event.
     */
    private var lastEventReceive: GameEvent? = null
    /**
     * True when this game is flagged as the onboarding game, now or in an earlier load. It
     * suppresses the end and middle training ads.
     */
    private var onBoardingGame = false
    /**
     * In replay mode, startGame builds a near-empty deal. gameEventProcess then skips the game,
     * deal and step checks and shows the user's own cards instead of dropping them.
     */
    private var isReplayMode = false

    /**
     * Starts as a good connection with value 0. Nothing in this class assigns it afterwards.
     */
    var lastLatencyStatus: LatencyStatus = LatencyStatus.GoodConnection(0)

    /**
     * userId is read once from the saved account. Event processing is reset before both
     * subscriptions start.
     */
    init {
        userId = accountUseCase.getSavedUser().id
        eventUseCase.resetProcessEvent("Init game view model")
        eventSubscriber()
        immediateEventSubscriber()
    }

    fun setPageAchievement() = viewModelScope.launch {
        achievementUseCase.setAchievementState(AnalyticsScreen.GAME.screenName)
    }

    /**
     * Moves the event queue on. The skip paths in gameEventProcess, the player timer branch,
     * setUserReady and startPlayerTimer all call it.
     */
    fun processNextEvent() {
        eventUseCase.canProcessEvent()
    }

    /**
     * Collects the queued game events. The collector receives this view model and runs in
     * viewModelScope, so collection stops when the model is cleared.
     */
    private fun eventSubscriber() = viewModelScope.launch {
        eventUseCase.subscribeToGameQueueEvent().collect(EventCollector(this@GameViewModel))
    }

    /**
     * A second subscription, separate from the queued one, also collected in viewModelScope.
     */
    private fun immediateEventSubscriber() = viewModelScope.launch {
        eventUseCase.subscribeToGameEvent().collect(ImmediateEventCollector(this@GameViewModel))
    }

    /**
     * Applies one event to the local Game and Deal and posts its UI model. Example: while the
     * status is CREATED, an EventCard is logged and dropped and the queue moves on. The same card
     * after setGameStatus(STARTED) is applied.
     */
    fun gameEventProcess(event: GameEvent) {
        // EventStart is the one event allowed through before the table is STARTED.
        if (viewGameStatus != ViewGameStatus.STARTED && event !is EventStart) {
            Timber.i("[GAME] Impossible to process event $event, game is not ready. Status => ${viewGameStatus} - game ${game.id} deal ${deal.id} player $userId")
            // Once the table is DESTROYED, the queue is left where it is.
            if(viewGameStatus != ViewGameStatus.DESTROYED) {
                processNextEvent()
            }
            return
        }
        // Game, deal and step checks apply only to live, non-start events with a step of zero or
        // more. Events for another game or deal are dropped and the queue is moved on. Steps
        // that go backwards or skip ahead are only logged and are still processed.
        if (event.step >= 0 && event !is EventStart && !isReplayMode) {
            if (event.gameId != game.id) {
                Timber.e("[GAME] Event ignore wrong game or deal id $event")
                processNextEvent()
                return
            }
            if (event.dealId != deal.id) {
                Timber.e("[GAME] Event ignore wrong game or deal id $event")
                processNextEvent()
                return
            }
            if (event.step < currentStep) {
                Timber.e("[GAME] Wrong step for event $event")
            }
            if (event.step > currentStep + 1) {
                Timber.d("Event step jump $event")
            }
        }
        // The step is stored even when it is negative and for EventStart, so the next event is
        // compared against it.
        currentStep = event.step
        // Every event that gets this far rearms the freeze timer, including own cards that are
        // skipped below.
        detectFreezeGame(event)
        Timber.i("[GAME] Process event => $event - game ${game.id} deal ${deal.id} player $userId")

        when (event) {
            is EventStart -> {
                eventGameStartLiveData.value = Unit
            }

            is EventDistribute -> {
                // Cards go into the deal before the UI model is posted, so getters called by
                // observers already see the new hands.
                addCardsFromDistribute(event)
                eventDistributeLiveData.value = EventDistributeUIMapper().mapFromDomain(event)
            }

            is EventCurrentPlayer -> {
                eventCurrentPlayerLiveData.value = EventCurrentPlayerUIMapper().mapFromDomain(event)
            }

            is EventCard -> {
                val eventCardUI = EventCardUIMapper().mapFromDomain(event, deal.contract)
                // The user's own manual card was already added to the trick by playCard, so its
                // echo is skipped and the queue moves on. An auto-played card (autoPlay not 0), or
                // any card in replay, is added and shown.
                if (isUserPosition(eventCardUI.playerPosition) && eventCardUI.autoPlay == 0 && !isReplayMode) {
                    processNextEvent()
                } else {
                    addCardToPlayingTrick(event.card)
                    eventCardLiveData.value = eventCardUI
                }
            }

            is EventTrick -> {
                // addLastTrick swaps the local last trick for the server's version.
                addLastTrick(event.trick)
                eventTrickLiveData.value = EventTrickUIMapper().mapFromDomain(event)
            }

            is EventAuction -> {
                addAuction(event.auction)
                eventAuctionLiveData.value = EventAuctionUIMapper().mapFromDomain(event)
            }

            is EventContract -> {
                deal.declarer = event.declarer
                deal.contract = event.contract
                // When a card was flipped, it joins the declarer's hand once the contract is
                // known.
                deal.flippedCard?.let {
                    deal.addCards(event.declarer, mutableListOf(it))
                }
                eventContractLiveData.value = EventContractUIMapper().mapFromDomain(event)
            }

            is EventDealEnd -> {
                // Deal scores add to the running totals. Example: totals of 320 and 180 with a
                // deal of 82 and 80 become 402 and 260.
                game.scoreSN += event.scoreSN
                game.scoreEW += event.scoreEW
                eventDealEndLiveData.value = EventDealEndUIMapper().mapFromDomain(event)
                // The freeze timer stops here and is armed again by the next processed event.
                cancelFreezeGameTimer()
            }
            
            is EventGameEnd -> {
                gameFinished = true
                // Reset so the next game can show its middle ad again.
                middleTrainingAdShown = false
                if(getGameType() == GameTypeUI.TRAINING) {
                    userPrefUseCase.addSoloGamePlayed()
                }
                // Final scores replace the totals instead of adding to them, unlike EventDealEnd.
                game.scoreSN = event.scoreSN
                game.scoreEW = event.scoreEW
                eventGameEndLiveData.value = EventGameEndUIMapper().mapFromDomain(event)
                cancelFreezeGameTimer()
            }

            is EventBid -> {
                eventBidLiveData.value = EventBidUIMapper().mapFromDomain(event)
            }

            is EventBidEnd -> {
                // Every bid of the deal is mapped, in order, into one list.
                eventBidEndLiveData.value = event.bids.map { BidUIMapper().mapFromDomain(it) }.toList()
            }

            is EventPlayerTimer -> {
                eventPlayerTimerLiveData.value = EventPlayerTimerUIMapper().mapFromDomain(event)
                // Unlike most branches, the timer event moves the queue on right away.
                processNextEvent()
            }
        }
    }


    /**
     * Only multiplayer games are watched. Each call cancels the previous timer and starts a fresh
     * java.util.Timer that fires once after 20000 ms. If nothing rearms or cancels it by then and
     * more than one human is at the table, the game data is synchronized again. Example: an event
     * at t=0 with nothing after it leads to synchronizeGameData at t=20 s.
     */
    fun detectFreezeGame(lastEvent: GameEvent) {
        if(game.type == GameType.MULTI_PLAYER) {
            lastEventReceive = lastEvent
            cancelFreezeGameTimer()
            detectFreezeGame = Timer()
            detectFreezeGame?.schedule(object : TimerTask() {
                // This runs on the Timer's own thread, so the work is moved to the main thread.
                override fun run() {
                    viewModelScope.launch {
                        // With a single human at the table, no resync is attempted.
                        if (game.countHuman() > 1) {
                            Timber.e("Table is freezing - game ${game.id} deal ${deal.id} player $userId - Last event is $lastEvent")
                            synchronizeGameData()
                        }
                    }
                }
            }, 20000)
        }
    }

    /**
     * Restarts the freeze countdown of the last processed event from now, after a step of the
     * table (ready popup, distribution) that takes time without processing events.
     */
    fun restartFreezeDetection() {
        lastEventReceive?.let { detectFreezeGame(it) }
    }

    /**
     * Does nothing when no timer is set.
     */
    fun cancelFreezeGameTimer() {
        detectFreezeGame?.cancel()
        detectFreezeGame = null
    }

    /**
     * The Timer is not bound to viewModelScope, so it is cancelled here by hand.
     */
    override fun onCleared() {
        cancelFreezeGameTimer()
        super.onCleared()
    }

    fun subscribeToLatency() = viewModelScope.launch {
        eventUseCase.subscribeToLatency().collect(LatencyCollector(this@GameViewModel))
    }

    /**
     * Entry point for a table. It records the replay and onboarding flags, resets event
     * processing, sets the status to CREATED, then starts the game from the mapped data.
     * onBoardingGame also becomes true when the saved onboarding game id matches, so a reloaded
     * tutorial game keeps its flag.
     */
    fun loadGameData(gameData: GameDataUI, gameInfo: GameInfo, isReplayMode: Boolean, onBoardingGame: Boolean) {
        this.isReplayMode = isReplayMode
        this.gameInfo = gameInfo
        if (onBoardingGame) {
            accountUseCase.setOnBoardingGame(gameData.game.id)
        }
        this.onBoardingGame = onBoardingGame || accountUseCase.getOnBoardingGame() == gameData.game.id
        eventUseCase.resetProcessEvent("Load game data")
        setGameStatus(ViewGameStatus.CREATED)
        startGame(GameDataUIMapper().mapToDomain(gameData))
    }

    /**
     * Asks the server whether the game still exists. The status becomes RESUMED as soon as the
     * request is launched, before the answer arrives.
     */
    fun restoreGameData() {
        Timber.i("[GAME] Game recovery - game ${game.id} deal ${deal.id} player $userId")
        val request = GameRequest(game.id, deal.id, game.type)
        eventUseCase.resetProcessEvent("Restore game")
        checkGameStatus(request)
        setGameStatus(ViewGameStatus.RESUMED)
    }

    /**
     * Called by the freeze timer. It resets events, reloads the game through startNextDeal and
     * sets the status to SYNCHRONISATION before the server replies.
     */
    fun synchronizeGameData() {
        eventUseCase.resetProcessEvent("Synchronize data")
        startNextDeal()
        setGameStatus(ViewGameStatus.SYNCHRONISATION)
    }

    /**
     * A true answer reloads the game, and a false one tells the screen the game is gone. A failure
     * shows the error and closes the table through gaveUpLiveData.
     */
    private fun checkGameStatus(gameRequest: GameRequest) = viewModelSuspendCallResult(
        {
            gameUseCase.getGameStatus(gameRequest)
        },
        {
            if (it) {
                startNextDeal()
            } else {
                gameNotExistLiveData.call()
            }
        },
        {
            errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            gaveUpLiveData.call()
        }
    )

    /**
     * Resets the step and finish state, then takes the game and deal. In replay mode the deal
     * keeps only its id, dealer, bids and scores, and the replayed events fill in cards, tricks
     * and contract.
     */
    fun startGame(gameData: GameData) {
        currentStep = 0
        gameFinished = false
        game = gameData.game
        deal = if (isReplayMode) {
            Deal(
                id = gameData.deal.id, dealer = gameData.deal.dealer, bids = gameData.deal.bids,
                scoreSN = gameData.deal.scoreSN, scoreEW = gameData.deal.scoreEW
            )
        } else {
            gameData.deal
        }
        serverOffset = gameData.serverOffset
        gameReadyLiveData.postValue(
            GameDataUI(
                GameUIMapper().mapFromDomain(game), DealUIMapper().mapFromDomain(deal),
                gameData.previousScoresNS, gameData.previousScoresEW, serverOffset
            )
        )
    }

    /**
     * Cancels the freeze timer, then asks the server to create or return the game with the current
     * id, level, mode and type, and restarts the table from the reply. On failure the table closes
     * and the error is shown.
     */
    fun startNextDeal() {
        cancelFreezeGameTimer()
        viewModelSuspendCallResult(
            {
                val gameCreation = GameCreation(gameId= game.id, level= game.level, gameMode= game.mode, gameType= game.type)
                gameUseCase.createOrGetGame(gameCreation)
            },
            { startGame(it) },
            {
                gaveUpLiveData.call()
                errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it)
            })
    }

    fun startMatchmaking() {
        startMatchmakingLiveData.call()
    }

    fun cancelMatchmaking() {
        cancelMatchmakingLiveData.call()
    }

    fun startNewGame(gameData: GameDataUI, gameInfo: GameInfo) {
        loadGameData(gameData, gameInfo, false, false)
    }

    fun haveToPlayAuction() {
        haveToPlayAuctionLiveData.call()
    }

    /**
     * True only for multiplayer games, and then the user preference decides.
     */
    fun shouldShowMultiPlayersAd(): Boolean {
        return game.type == GameType.MULTI_PLAYER && userPrefUseCase.shouldShowMultiPlayersAd()
    }

    /**
     * Training games only, except the onboarding game.
     */
    fun hasToShowEndAd() =  game.type == GameType.TRAINING && !onBoardingGame

    /**
     * A session flag, reset at game end. The per-game flag kept in userPrefUseCase also stops a
     * second showing after a reload.
     */
    private var middleTrainingAdShown = false
    /**
     * Shown once per training game, when either team reaches half of scoreToReach (integer
     * division). Example: scoreToReach 1001 gives 500, so 480 against 510 qualifies and 480
     * against 499 does not.
     */
    fun hasToShowMiddleAd(): Boolean {
        if (game.type != GameType.TRAINING) { return false }
        if(getScoreNS() < game.scoreToReach / 2 && getScoreEW() < game.scoreToReach / 2) { return false }
        if(middleTrainingAdShown || onBoardingGame || userPrefUseCase.isTrainingAdShown(game.id)) { return false }
        return true
    }

    fun setMiddleAdShown() {
        middleTrainingAdShown = true
        userPrefUseCase.setTrainingAdShown(game.id)
    }

    fun setMultiPlayerAdSeen() {userPrefUseCase.setMultiPlayerAdSeen()}

    /**
     * A tie counts as a win for either side. Example: a user on NS with 500 against 500 gets true,
     * and so would a user on EW.
     */
    fun isUserWinner(): Boolean {
        if (game.userPosition.isPlayerNS()) {
            if(game.scoreSN >= game.scoreEW) {return true}
        } else {
            if(game.scoreEW >= game.scoreSN) {return true}
        }
        return false
    }

    /**
     * After the ready request, onComplete moves the queue on.
     */
    fun setUserReady() {
        val request = GameRequest(game.id, deal.id, game.type)
        viewModelSuspendCallResult(
            { gameUseCase.ready(request)},
            onComplete = { processNextEvent() }
        )
    }

    /**
     * The card joins the local trick before the request, which is why gameEventProcess skips the
     * server's echo of it. Card interaction is turned off once the request is launched, blocking a
     * second card.
     */
    fun playCard(card: CardUI) {
        val playCard = GamePlayCard(game.id, deal.id, game.type, card.toDomain())
        addCardToPlayingTrick(card.toDomain())

        viewModelSuspendCallResult(
            { gameUseCase.playCard(playCard) },
            // A refused card is still in the local trick: the game is reloaded from the server.
            onError = { syncGameLiveData.call(); errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it) }
        )

        setCardInteraction(false)
    }

    /**
     * Success closes the auction popup. Failure asks for the auction again and shows the error.
     */
    fun playAuction(auction: AuctionUI) {
        val playAuction = GamePlayAuction(game.id, deal.id, game.type, auction.toDomain())

        viewModelSuspendCallResult(
            { gameUseCase.playAuction(playAuction) },
            { closePopupLiveData.call() },
            { haveToPlayAuction(); errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it) }
        )
    }

    /**
     * onComplete sets the status to DESTROYED, which stops gameEventProcess from moving the queue
     * on, then closes the table.
     */
    fun giveUpGame() {
        val request = GameGiveUp(game.id, deal.id, game.type)
        viewModelSuspendCallResult(
            { gameUseCase.giveUpGame(request) }, onComplete = {
                setGameStatus(ViewGameStatus.DESTROYED)
                gaveUpLiveData.call()
            }
        )
    }

    /**
     * Unlike giveUpGame, this neither changes the status nor closes the table.
     */
    fun leaveGame() {
        Timber.i("[GAME] Leave game - game ${game.id} deal ${deal.id} player $userId")
        val request = GameGiveUp(game.id, deal.id, game.type)
        viewModelSuspendCallResult(
            { gameUseCase.leaveGame(request) },
            onError = { errorLiveData.value = ServerErrorUIMapper().mapFromDomain(it) }
        )
    }

    fun closeGame() {
        gaveUpLiveData.call()
    }

    /**
     * Sends free text, leaving the key field null.
     */
    fun sendEmote(emote: String) {
        val request = SendEmote(game.id, deal.id, game.type, emote, null)
        viewModelSuspendCallResult(
            { gameUseCase.sendEmote(request) }
        )
    }

    /**
     * Sends a predefined emote key, leaving the text field null.
     */
    fun sendEmote(key: EmoteKeyUI) {
        val request = SendEmote(game.id, deal.id, game.type, null, EmoteKeyUIMapper().mapToDomain(key))
        viewModelSuspendCallResult(
            { gameUseCase.sendEmote(request) }
        )
    }

    fun showGaveUpConfirmation() {
        gaveUpConfirmationLiveData.call()
    }

    /**
     * The request is built inside the call, so game and deal are read when it runs.
     */
    fun startPlayerTimer() {
        viewModelSuspendCallResult(
            {
                val request = TimerRequest(game.id, deal.id, game.type)
                gameUseCase.startPlayerTimer(request)
            },onComplete = { processNextEvent() }
        )
    }

    fun setConnectionStatus(isValid: Boolean) {
        viewModelSuspendCallResult({gameUseCase.setConnectionStatus(isValid)})
    }

    fun openShowcase() {
        openShowcaseLiveData.call()
    }

    fun clearEventQueue() {
        eventUseCase.clearEventQueue()
    }

    //Data getter
    fun getGameMode() = GameModeUIMapper().mapFromDomain(game.mode)

    fun getGameType() = GameTypeUIMapper().mapFromDomain(game.type)

    fun getFlippedCard() = if (deal.flippedCard != null) deal.flippedCard!!.toUI(null) else null

    fun getAuctions() = deal.auctions.map { AuctionUIMapper().mapFromDomain(it) }.toList()

    fun getDeclarer() = if (deal.declarer != null) deal.declarer!!.toUI() else null

    fun getUserPosition() = game.userPosition.toUI()

    fun getServerOffset() = serverOffset

    fun getContract() = if (deal.contract != null) ContractUIMapper().mapFromDomain(deal.contract!!) else null

    //Game getter
    fun getGameId() = game.id

    /**
     * Every status change goes through here and is logged.
     */
    fun setGameStatus(viewGameStatus: ViewGameStatus) {
        Timber.d("[GAME] Game status change => $viewGameStatus")
        this.viewGameStatus = viewGameStatus
    }

    fun getGameStatus(): ViewGameStatus { return viewGameStatus }

    fun isGameDestroyed(): Boolean = (viewGameStatus == ViewGameStatus.DESTROYED)

    fun isGameStarted(): Boolean = (viewGameStatus == ViewGameStatus.STARTED)

    fun getGameInfo(): GameInfo = gameInfo

    fun getUser(): User = accountUseCase.getSavedUser()

    fun isGameFinished(): Boolean = gameFinished

    fun getPlayingDealIndex(): Int {
        return deal.index
    }

    /**
     * Throws when gameInfo carries no deal count.
     */
    fun getMaxChallengeToPlay() = gameInfo.nbDealToPlay!!

    fun isFirstDeal(): Boolean {
        return deal.index == 0
    }

    /**
     * Turns the on-screen seat into the real seat relative to the user, then returns that player,
     * or null for an empty seat.
     */
    fun getPlayer(boardPosition: BoardPosition): PlayerUI? {
        val player = when (getPlayerPositionForBoardPosition(boardPosition)) {
            PlayerPositionUI.NORTH -> game.playerNorth
            PlayerPositionUI.EAST -> game.playerEast
            PlayerPositionUI.SOUTH -> game.playerSouth
            PlayerPositionUI.WEST -> game.playerWest
        }
        return player?.let { PlayerUIMapper().mapFromDomain(it) }
    }

    fun getPlayer(playerPosition: PlayerPositionUI): PlayerUI? {
        val player = when (playerPosition) {
            PlayerPositionUI.NORTH -> game.playerNorth
            PlayerPositionUI.EAST -> game.playerEast
            PlayerPositionUI.SOUTH -> game.playerSouth
            PlayerPositionUI.WEST -> game.playerWest
        }
        return player?.let { PlayerUIMapper().mapFromDomain(it) }
    }

    //Setting
    fun getSettings() {
        viewModelSuspendCallResult(
            { accountUseCase.getUserSettings() },
            { settingsLiveData.value = SettingsUIMapper().mapFromDomain(it) }
        )
    }

    /**
     * Returns saved settings, with the game's card skins taking precedence whenever the game sets
     * them.
     */
    fun getSavedSettings(): SettingsUI {
        val res = accountUseCase.getUserSavedSettings()
        game.backCardSkin?.let { res.backCardSkin = it }
        game.cardSkin?.let { res.cardSkin = it }

        return SettingsUIMapper().mapFromDomain(res)
    }

    fun closeBottomMenu() {
        closeBottomMenuLiveData.call()
    }

    fun getLevelUnlocked() = unlockedLevel

    //Data setter
    private fun addLastTrick(trick: Trick) {
        // replace the last trick with the received one
        deal.tricks.removeLastOrNull()
        // With no tricks yet, removeLastOrNull does nothing and the received trick becomes the
        // first one.
        deal.tricks.add(trick)
    }

    private fun addAuction(auction: Auction) {
        deal.auctions.add(auction)
    }

    fun setFlippedCard(flippedCard: CardUI) {
        deal.flippedCard = flippedCard.toDomain()
    }

    /**
     * The player seated after the dealer leads.
     */
    fun getFirstToPlay(): PlayerPositionUI {
        return deal.dealer.getNextPlayer().toUI()
    }

    /**
     * Adds each hand in the order east, north, west, south.
     */
    private fun addCardsFromDistribute(eventDistribute: EventDistribute) {
        deal.addCards(PlayerPosition.EAST, eventDistribute.cardsE.toMutableList())
        deal.addCards(PlayerPosition.NORTH, eventDistribute.cardsN.toMutableList())
        deal.addCards(PlayerPosition.WEST, eventDistribute.cardsW.toMutableList())
        deal.addCards(PlayerPosition.SOUTH, eventDistribute.cardsS.toMutableList())
    }

    private var cardInteractionEnable = false
    fun setCardInteraction(enable: Boolean) {
        cardInteractionEnable = enable
    }

    fun getHigherAuction() = deal.getHigherAuction()?.toUI()

    /**
     * A card can be dragged or clicked only when interaction is on, the view holds a card
     * belonging to the user's seat, and the view reports it as playable.
     */
    fun canDragOrClickCard(cardView: CardView): Boolean {
        if (!cardInteractionEnable) {return false}
        if (cardView.card?.let {it.toDomain().isUserCard(game.userPosition)} != true) { return false }
        return cardView.isCardPlayable()
    }

    fun getDealScoreNS() = deal.getNSScore()
    fun getDealScoreEW() = deal.getEWScore()
    fun getScoreNS() = game.scoreSN
    fun getScoreEW() = game.scoreEW

    fun isUserPosition(playerPosition: PlayerPositionUI): Boolean {
        return game.userPosition == playerPosition.toDomain()
    }

    fun currentNumberOfCards(): Int {
        return deal.numberOfCards()
    }

    /**
     * Belote mode also needs the flipped card before bidding. Other modes bid whenever neither
     * contract nor declarer exists.
     */
    fun shouldPlayAuction(): Boolean {
        return if (game.mode == GameMode.BELOTE) {
            deal.flippedCard != null && deal.contract == null && deal.declarer == null
        } else {
            deal.declarer == null && deal.contract == null
        }
    }

    fun getPlayerPositionForBoardPosition(boardPosition: BoardPosition): PlayerPositionUI {
        return boardPosition.toPlayerPositionFromUser(getUserPosition())
    }

    fun getBoardPositionForPlayerPosition(playerPosition: PlayerPositionUI): BoardPosition {
        return playerPosition.toBoardPosition(getUserPosition())
    }

    fun getLastCompletedTrickCards() = deal.getLastCompletedTrick()?.cardsSortedByPlayedPosition?.toUIList(deal.contract)

    fun getLastCompletedTrickWinner() = deal.getLastCompletedTrick()?.winner?.let { it.toUI() }

    /**
     * With no contract, a resync is requested and no card is offered. With no trick yet, the user
     * leads and every card is playable.
     */
    fun getPlayableCards(playerPosition: PlayerPositionUI): List<CardUI> {
        // Cards still in that seat's hand, with played ones removed.
        val cards = deal.getCardsWithoutPlayed(playerPosition.toDomain(), false)
        return if (deal.contract == null) {
            Timber.e("[GAME] User have to play a card but contract is null. Deal => $deal")
            syncGameLiveData.call()
            emptyList()
        } else {
            cardUseCase.getPlayableCards(game.userPosition, deal.tricks.lastOrNull(), deal.contract!!, cards)
                .toUIList(deal.contract)
        }
    }

    fun getUserSortedCards(): List<CardUI> {
        return getSortedCards(getUserPosition())
    }

    fun getSortedCards(playerPosition: PlayerPositionUI, ignoreLastTrick: Boolean = false): List<CardUI> {
        val cards = deal.getCardsWithoutPlayed(playerPosition.toDomain(), ignoreLastTrick)
        return cardUseCase.getSortedCards(deal.contract, cards).toUIList(deal.contract)
    }

    fun getNotPlayedCards(boardPosition: BoardPosition): List<CardUI> {
        val cards = deal.getCardsWithoutPlayed(getPlayerPositionForBoardPosition(boardPosition).toDomain(), false)
        return cards.toUIList(deal.contract)
    }

    fun getActualTrickCards() = deal.getActualTrickCards().toUIList(deal.contract)

    /**
     * Example: when the last trick (index 2) is complete, the card opens trick 3 led by its
     * player. An incomplete last trick takes the card, and with no trick yet the card starts the
     * first one.
     */
    private fun addCardToPlayingTrick(card: Card) {
        val trickToPlay = deal.tricks.lastOrNull()
        if (trickToPlay != null) {
            if (trickToPlay.isComplete()) {
                deal.tricks.add(Trick(trickToPlay.index + 1, card.playerPosition, card))
            } else {
                trickToPlay.addCard(card)
            }
        } else {
            deal.tricks.add(Trick(card.playerPosition, card))
        }


    }


    fun updateCardStackPosition(popupHeight: Int) {
        cardStackPositionLiveData.value = popupHeight
    }

    /**
     * Starts a replay by sending the start signal without any server event.
     */
    fun startReplay() {
        eventGameStartLiveData.value = Unit
    }

    fun getGameDealInstance(): Deal {
        return deal
    }

    fun isOnBoardingGame(): Boolean  = onBoardingGame

    fun trackTutorialCompleted() { eventTrackingUseCase.trackTutorialCompleted() }

    fun trackTutorialStarted() { eventTrackingUseCase.trackTutorialStarted() }

    /**
     * Builds a bug report. It fetches the deal's JSON, then adds the saved user, device info, the
     * session type (POLLING or SOCKET) and the server version.
     */
    fun getJsonGame() = viewModelSuspendCallResult(
        { gameUseCase.getJsonGame(deal.id, game.type) }, {
            val user = accountUseCase.getSavedUser()
            val serverConfig = accountUseCase.getServerConfig()
            val deviceInfo = accountUseCase.getDeviceInfo().toString()
            val sessionType = if (eventUseCase.getIsPollingMode()) "POLLING" else "SOCKET"
            val version = serverConfig.lancelotVersion
            sendBugReportLiveData.value = GameJsonInfo(user, deviceInfo, sessionType, version, game.id, deal.id, it.gameJson)
        }
    )
}
