/*
 * Replays recorded belote deals one step at a time by rebuilding a live Deal from the recorded
 * one. loadGameData maps the UI models into a list of GameData and selects the first deal, and
 * syncGameDeal hands over the Deal the screen displays. Both must run before replayNext,
 * replayPrev or the card helpers, because deal, replayDeal and gameMode are lateinit. Each step
 * asks ReplayUseCase for a ReplayState. It then copies the matching cards, auctions and tricks
 * from replayDeal into deal and signals the view through the LiveEvents. processNextEvent emits
 * the next GameEvent unless the replay is paused.
 */
package com.seldalin.funbelote.presentation.ui.game

import androidx.lifecycle.viewModelScope
import com.seldalin.funbelote.BaseViewModel
import com.seldalin.funbelote.LiveEvent
import com.seldalin.funbelote.domain.model.Deal
import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.ReplayStateAction
import com.seldalin.funbelote.domain.model.analytics.AnalyticsScreen
import com.seldalin.funbelote.domain.model.event.GameEvent
import com.seldalin.funbelote.domain.usecase.AchievementUseCase
import com.seldalin.funbelote.domain.usecase.ReplayUseCase
import com.seldalin.funbelote.presentation.mapper.GameDataUIMapper
import com.seldalin.funbelote.presentation.model.GameDataUI
import kotlinx.coroutines.launch
import timber.log.Timber

class GameReplayViewModel(
    private val replayUseCase: ReplayUseCase,
    private val achievementUseCase: AchievementUseCase
) : BaseViewModel() {

    /**
     * The screen's deal, changed in place by every replay step, so the view must re-read it when
     * replayRestoreLiveData fires.
     */
    private lateinit var deal: Deal
    /**
     * The recorded deal currently being replayed, which is the source of every hand, auction and
     * trick copied into deal.
     */
    private lateinit var replayDeal: Deal
    private var gameReplayList: List<GameData> = emptyList()
    private lateinit var gameMode: GameMode
    /**
     * Zero-based position in gameReplayList, and getReplayIndex reports it one-based.
     */
    private var gameReplayIndex = 0
    private var isReplayPaused = false

    val replayDealFinishedLiveData = LiveEvent<Unit>()
    val replayRestoreLiveData = LiveEvent<Unit>()
    val startNextReplayLiveData = LiveEvent<GameData>()

    val processEventLiveData = LiveEvent<GameEvent>()

    init {
        viewModelScope.launch {
            // Records the achievement state under the replay screen's name as soon as the view
            // model is created.
            achievementUseCase.setAchievementState(AnalyticsScreen.REPLAY.screenName)
        }
    }

    //---------------------------------------------------------------------------------------------------------
    // Start Replay of the game
    //---------------------------------------------------------------------------------------------------------
    fun loadGameData(gameDataList: List<GameDataUI>) {
        // first() below throws NoSuchElementException when the list is empty, so at least one deal
        // is required.
        gameReplayList = gameDataList.map { GameDataUIMapper().mapToDomain(it) }
        // Start first replay
        val gameData = gameReplayList.first()
        gameMode = gameData.game.mode
        replayDeal = gameData.deal

        // Restarts the use case's event cursor so stepping begins at the start of the selected
        // deal.
        replayUseCase.resetEvent()
    }

    fun syncGameDeal(gameDeal: Deal) {
        deal = gameDeal
    }

    //---------------------------------------------------------------------------------------------------------
    // Interations With Manager use Cases
    //---------------------------------------------------------------------------------------------------------
    fun processNextEvent() {
        // While paused nothing is emitted, so the view's event loop stalls until setReplay or
        // toggleReplayPaused clears the flag.
        if (!isReplayPaused) {
            // Process next Event as usual
            processEventLiveData.value = replayUseCase.nextEvent(gameMode, replayDeal)
        }
    }

    fun setReplay(isPaused: Boolean) {
        this.isReplayPaused = isPaused
    }

    /**
     * Shared by forward, backward and restart moves; the cursor is reset before replayDeal is
     * swapped so later steps use the new deal.
     */
    private fun startNextReplay(gameData: GameData) {
        replayUseCase.resetEvent()

        replayDeal = gameData.deal
        startNextReplayLiveData.value = gameData
    }

    fun toggleReplayPaused() {
        isReplayPaused = !isReplayPaused
    }

    fun startNextReplayDeal() {
        val nextIndex = gameReplayIndex + 1
        // On the last deal nothing happens and the index stays put.
        if (nextIndex < gameReplayList.size) {
            startNextReplay(gameReplayList[++gameReplayIndex])
        }
    }

    /**
     * Returns false on the first deal so replayPrev can fall back to stepping forward.
     */
    private fun startPrevReplayDeal(): Boolean {
        val nextIndex = gameReplayIndex - 1
        if (nextIndex >= 0) {
            startNextReplay(gameReplayList[--gameReplayIndex])
            return true
        }
        return false
    }

    //---------------------------------------------------------------------------------------------------------
    // Cards,  Auctions & Bid Management
    //---------------------------------------------------------------------------------------------------------
    private fun distributeReplayCards(cardNumber: Int) {
        // Hands are rebuilt from scratch each time; take(cardNumber) keeps the first N recorded
        // cards, e.g. 5 of each 8-card hand after the first BELOTE distribution. The !! throws if
        // a recorded hand is null.
        deal.clearCards()
        deal.addCards(PlayerPosition.EAST, replayDeal.cardsE!!.take(cardNumber).toMutableList())
        deal.addCards(PlayerPosition.NORTH, replayDeal.cardsN!!.take(cardNumber).toMutableList())
        deal.addCards(PlayerPosition.SOUTH, replayDeal.cardsS!!.take(cardNumber).toMutableList())
        deal.addCards(PlayerPosition.WEST, replayDeal.cardsW!!.take(cardNumber).toMutableList())
    }

    private fun addAuctions(auctionIndex: Int) {
        deal.auctions.clear()
        // Keeps a window of at most four auctions starting at auctionIndex, e.g. index 4 with six
        // recorded auctions copies only the fifth and sixth.
        replayDeal.auctions.drop(auctionIndex).take(4).forEach {
            deal.auctions.add(it)
        }
    }

    fun replayNext() {

        val replayState = replayUseCase.fastForwardEvent(replayDeal)
        Timber.d("[REPLAY] Next replay state => ${replayState.action.name} => ${replayState.trickIndex}")
        when (replayState.action) {
            ReplayStateAction.NONE -> {
                deal.auctions.clear()
                replayRestoreLiveData.call()
            }
            ReplayStateAction.DISTRIBUTION1 -> {
                // BELOTE deals 5 cards first and tops up to 8 in DISTRIBUTION2, while the other
                // modes deal all 8 at once.
                val cardNumber = if (gameMode == GameMode.BELOTE) 5 else 8
                deal.flippedCard = replayDeal.flippedCard
                distributeReplayCards(cardNumber)
                replayRestoreLiveData.call()
            }
            ReplayStateAction.DISTRIBUTION2 -> {
                distributeReplayCards(8)
                replayRestoreLiveData.call()
            }
            ReplayStateAction.AUCTION -> {
                val cardNumber = if (gameMode == GameMode.BELOTE) 5 else 8
                deal.flippedCard = replayDeal.flippedCard
                distributeReplayCards(cardNumber)
                addAuctions(replayState.auctionIndex)
                replayRestoreLiveData.call()
            }
            ReplayStateAction.CARD -> {
                // At the first card the hands may still hold only the auction-phase cards, so the
                // contract and full hands are restored before tricks are shown.
                if (replayState.trickIndex == 0) {
                    ensureDistributionAndAuction()
                }
                deal.tricks.clear()
                // Shows exactly trickIndex completed tricks, e.g. 3 restores the first three
                // recorded tricks.
                deal.tricks.addAll(replayDeal.tricks.take(replayState.trickIndex))
                replayRestoreLiveData.call()
            }
            ReplayStateAction.END -> {
                deal.auctions.clear()
                deal.tricks.clear()
                deal.tricks.addAll(replayDeal.tricks.take(replayState.trickIndex))
                replayRestoreLiveData.call()
                // Fired after the restore so the view already shows the final tricks when it
                // handles the end of the deal.
                replayDealFinishedLiveData.value = Unit
            }
            ReplayStateAction.NEXT_DEAL -> startNextReplayDeal()
            else -> {}
        }
    }

    fun replayPrev() {

        val replayState = replayUseCase.rewindEvent(replayDeal)

        Timber.d("[REPLAY]  Prev replay state => ${replayState.action.name} => ${replayState.trickIndex}")
        when (replayState.action) {
            ReplayStateAction.NONE -> {
                // Rewinding past the start reloads the current deal from its beginning.
                startNextReplay(gameReplayList[gameReplayIndex])
            }
            ReplayStateAction.AUCTION -> {
                // Contract, declarer and tricks only exist after bidding, so stepping back into
                // the auction clears them.
                deal.contract = null
                deal.declarer = null
                deal.tricks.clear()

                val cardNumber = if (gameMode == GameMode.BELOTE) 5 else 8
                distributeReplayCards(cardNumber)
                addAuctions(replayState.auctionIndex)
                replayRestoreLiveData.call()
            }
            ReplayStateAction.CARD -> {
                if (replayState.trickIndex == 0) {
                    ensureDistributionAndAuction()
                }
                deal.tricks.clear()
                deal.tricks.addAll(replayDeal.tricks.take(replayState.trickIndex))
                replayRestoreLiveData.call()
            }
            ReplayStateAction.NEXT_DEAL -> {
                // On the first deal there is no earlier deal, so the state is moved forward again
                // instead.
                if (!startPrevReplayDeal()) {
                    replayNext()
                }
            }
            else -> {}
        }
    }

    private fun ensureDistributionAndAuction() {
        deal.contract = replayDeal.contract
        deal.declarer = replayDeal.declarer
        // The East hand's size stands in for all hands, and a null hand counts as 0, so the full 8
        // cards are dealt again.
        if ((deal.cardsE?.size ?: 0) < 8) {
            distributeReplayCards(8)
        }
    }

    //---------------------------------------------------------------------------------------------------------
    // Information of Replay
    //---------------------------------------------------------------------------------------------------------
    fun getDealScoreSN(): Int = replayDeal.scoreSN
    fun getDealScoreEW(): Int = replayDeal.scoreEW
    /**
     * Totals are read from the first GameData at the current index.
     */
    fun getReplayTotalScoreNS(): Int = gameReplayList.first().getTotalScoreNS(gameReplayIndex)
    fun getReplayTotalScoreEW(): Int = gameReplayList.first().getTotalScoreEW(gameReplayIndex)
    fun getReplayIndex(): Int = gameReplayIndex + 1
    fun getReplayDeals(): Int = gameReplayList.size
    fun getIsReplayPaused(): Boolean = isReplayPaused
    /**
     * True while the last deal is loaded, even before its play has finished.
     */
    fun isReplayFinished(): Boolean = getReplayIndex() == getReplayDeals()
}
