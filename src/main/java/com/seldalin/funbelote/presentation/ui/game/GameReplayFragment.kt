/*
 * Replays a recorded game on the game screen, reusing the base fragment's board, decoration and
 * popup managers while a replay view model supplies the events. The replay data from the fragment
 * arguments is loaded in onCreate. The view model then signals through LiveData when to start a
 * deal, which event to pass to the game view model, when to rebuild the board after a jump, and
 * when a deal has finished. Automatic playback posts each next step on a main-thread handler half
 * a second later, and each replay button clears that handler's queue so a click never leaves an
 * older step pending.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.EventDealEndUI
import com.seldalin.funbelote.presentation.model.GameUI
import com.seldalin.funbelote.presentation.model.ViewGameStatus
import com.seldalin.funbelote.presentation.ui.CircleButtonView
import com.seldalin.funbelote.presentation.ui.game.decoration.LastPlayedTrickView
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class GameReplayFragment : GameFragment() {

    private val gameReplayViewModel: GameReplayViewModel by viewModel()
    /**
     * Only processNextEvent posts here, so removeCallbacksAndMessages(null) on it cancels queued
     * replay steps without touching other main-thread work.
     */
    private val nextEventHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before the view and its LiveData observers exist, so the view model
        // receives the data first.
        gameReplayViewModel.loadGameData(args.gameData.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.group_game_replay_button).show()
        requireView().findViewById<View>(R.id.bt_game_chat).hide()
        requireView().findViewById<View>(R.id.bt_game_setting).hide()
        requireView().findViewById<View>(R.id.bt_game_quit).show()

        // The controls start disabled. Only buildReplayRestoration turns next and play back on.
        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play).disable()
        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_next).disable()
        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_prev).disable()

        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play).setOnClickListener {
            if (gameViewModel.isGameStarted()) {
                // When resuming from pause with a full trick of four or more cards still on the
                // table, the trick is cleared first so playback does not continue over the
                // finished trick.
                if (gameReplayViewModel.getIsReplayPaused() && boardManager.cardsOnTableSize() >= 4) {
                    boardManager.clearPlayedCards()
                }
                gameReplayViewModel.toggleReplayPaused()
                // Runs after the toggle, so pausing drops the queued step and resuming schedules
                // exactly one new one.
                nextEventHandler.removeCallbacksAndMessages(null)
                if (!gameReplayViewModel.getIsReplayPaused())
                    processNextEvent()
                updateReplayButton()
            }
        }

        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_next).setOnClickListener {
            if (gameViewModel.isGameStarted()) {
                // Jumping does not call processNextEvent, so playback does not continue on its
                // own. The button icon is refreshed from the paused flag.
                gameReplayViewModel.replayNext()
                gameReplayViewModel.setReplay(true)
                nextEventHandler.removeCallbacksAndMessages(null)
                updateReplayButton()
            }
        }

        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_prev).setOnClickListener {
            if (gameViewModel.isGameStarted()) {
                gameReplayViewModel.replayPrev()
                gameReplayViewModel.setReplay(true)
                nextEventHandler.removeCallbacksAndMessages(null)
                updateReplayButton()
            }
        }

        // Runs for each deal started by the view model. It disables the controls, zeroes the deal
        // score and clears bubbles and popups before the game view model starts the deal.
        gameReplayViewModel.startNextReplayLiveData.observe(viewLifecycleOwner) { gameData ->
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_next).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_prev).disable()
            decorationManager.restoreDealScore(0, 0)
            decorationManager.hideBubbles()
            popupManager.closeAllPopups()

            gameViewModel.startGame(gameData)
        }

        gameReplayViewModel.replayDealFinishedLiveData.observe(viewLifecycleOwner) {
            Timber.d("[REPLAY] DEAL FINISHED")
            replayFinished()
        }

        gameReplayViewModel.replayRestoreLiveData.observe(viewLifecycleOwner) {
            Timber.d("[REPLAY] GAME RESTORE")
            buildReplayRestoration()
        }

        gameReplayViewModel.processEventLiveData.observe(viewLifecycleOwner) { gameEvent ->
            gameViewModel.gameEventProcess(gameEvent)
        }
    }

    override fun pauseGame(shouldLeave: Boolean) {
        // Nothing to be done here
    }

    override fun processNextEvent() {
        // The half-second delay sets the pace of automatic playback, one event per 500 ms.
        nextEventHandler.postDelayed({
            gameReplayViewModel.processNextEvent()
        }, 500)
    }

    override fun createGameReady(game: GameUI) {
        // A separate handler is used, so the button handlers' removeCallbacksAndMessages on
        // nextEventHandler cannot cancel this start.
        Handler(Looper.getMainLooper()).postDelayed({
            gameViewModel.startReplay()
        }, 500)

        decorationManager.restoreTotalScore(
            gameReplayViewModel.getReplayTotalScoreNS(),
            gameReplayViewModel.getReplayTotalScoreEW()
        )
        // The score-to-reach field shows replay progress. For example, replay index 3 of 10 deals
        // displays "3/10".
        decorationManager.setScoreToReach("${gameReplayViewModel.getReplayIndex()}/${gameReplayViewModel.getReplayDeals()}")

        gameReplayViewModel.syncGameDeal(gameViewModel.getGameDealInstance())

        gameViewModel.setGameStatus(ViewGameStatus.CREATED)
    }

    override fun eventDealEnd(eventDealEnd: EventDealEndUI) {
        replayFinished()
    }

    private fun replayFinished() {
        popupManager.showReplayDealEnd()
        boardManager.clearCardsFromBoard()

        // When the index equals the deal count, the last deal has been replayed, so next and play
        // are disabled and the replay cannot advance further.
        if (gameReplayViewModel.getReplayIndex() == gameReplayViewModel.getReplayDeals()) {
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_next).disable()
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play).disable()
        }

        decorationManager.addTotalScore(
            gameReplayViewModel.getDealScoreSN(),
            gameViewModel.getDealScoreEW()
        )
    }

    /**
     * Rebuilds the whole board from the game view model's current state after a jump: the stack
     * sized to the remaining cards, each seat's sorted hand, the current and last trick, the
     * auction, the scores and the contract.
     */
    private fun buildReplayRestoration() {
        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_next).enable()
        requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play).enable()
        decorationManager.hideBubbles()
        popupManager.closeAllPopups()

        boardManager.clearCardsFromBoard()
        boardManager.createStack(gameViewModel.currentNumberOfCards())

        for (boardPosition in BoardPosition.values()) {
            val playerPosition = gameViewModel.getPlayerPositionForBoardPosition(boardPosition)
            val cards = gameViewModel.getSortedCards(playerPosition, true)
            boardManager.restoreCards(
                playerPosition,
                boardPosition, cards
            )
        }

        addActualTrick()

        requireView().findViewById<LastPlayedTrickView>(R.id.last_played_game)
            .resetLastTrick()

        updateLastTrick()
        updateAuction()

        val cuttingCard = gameViewModel.getFlippedCard()
        // The flipped card is drawn only while no contract exists, which is the bidding phase.
        if (cuttingCard != null && gameViewModel.getContract() == null) {
            boardManager.addFlippedCardView(cuttingCard, false)
        }

        decorationManager.restoreDealScore(
            gameViewModel.getDealScoreNS(),
            gameViewModel.getDealScoreEW()
        )
        decorationManager.restoreTotalScore(
            gameReplayViewModel.getReplayTotalScoreNS(),
            gameReplayViewModel.getReplayTotalScoreEW()
        )
        decorationManager.setPlayerContract(
            gameViewModel.getDeclarer(),
            gameViewModel.getContract(),
            false
        )
    }

    private fun updateReplayButton() {
        // The icon shows the action a click will take: the play icon while paused and the pause
        // icon while playing.
        val pause = gameReplayViewModel.getIsReplayPaused()
        val playButton = requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play)
        if (pause)
            playButton.setImageResource(R.drawable.ic_play)
        else
            playButton.setImageResource(R.drawable.ic_pause)
    }
}
