/*
 * Runs the on-screen card game. On creation it loads the game data into GameViewModel, and once
 * the view exists it builds BoardManager, DecorationManager and GamePopupManager. It then turns
 * each LiveData event from the view model into card animations, bubbles or popups. Most event
 * handlers end by calling processNextEvent, either directly or from an animation callback, so the
 * view model's event queue advances only after the UI has shown the previous event. Card input
 * goes from the CardGesture object through selectedSuit and playUserCard to the view model.
 * Pauses, lost connections and bad latency reset the board, while closeGame chooses where to
 * navigate from the game type and the replay flag.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.isTablet
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.show
import com.seldalin.funbelote.thousandSeparator
import com.seldalin.funbelote.databinding.FragmentGameBinding
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.LatencyStatus
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.SoundManager
import com.seldalin.funbelote.presentation.model.BidUI
import com.seldalin.funbelote.presentation.model.BoardPosition
import com.seldalin.funbelote.presentation.model.CardSuitUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.DealUI
import com.seldalin.funbelote.presentation.model.EventAuctionUI
import com.seldalin.funbelote.presentation.model.EventCardUI
import com.seldalin.funbelote.presentation.model.EventContractUI
import com.seldalin.funbelote.presentation.model.EventDealEndUI
import com.seldalin.funbelote.presentation.model.EventDistributeUI
import com.seldalin.funbelote.presentation.model.EventGameEndUI
import com.seldalin.funbelote.presentation.model.EventPlayerTimerUI
import com.seldalin.funbelote.presentation.model.EventPlayerUI
import com.seldalin.funbelote.presentation.model.EventTrickUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.GameUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI
import com.seldalin.funbelote.presentation.model.PlayerTypeUI
import com.seldalin.funbelote.presentation.model.SettingsUI
import com.seldalin.funbelote.presentation.model.ViewGameStatus
import com.seldalin.funbelote.presentation.ui.CircleButtonView
import com.seldalin.funbelote.presentation.ui.game.card.CardGesture
import com.seldalin.funbelote.presentation.ui.game.card.CardView
import com.seldalin.funbelote.presentation.ui.game.decoration.DecorationManager
import com.seldalin.funbelote.presentation.ui.game.popup.GamePopupManager
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.presentation.ui.matchmaking.MatchmakingFragment
import com.seldalin.funbelote.presentation.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig
import java.util.Date

/**
 * Open so a subclass can override createGameReady, processNextEvent, eventDealEnd and pauseGame;
 * closeGame checks whether the instance is a GameReplayFragment to decide which destination to
 * pop.
 */
open class GameFragment : Fragment(R.layout.fragment_game) {

    internal val gameViewModel by viewModel<GameViewModel>()
    internal val mainViewModel by sharedViewModel<MainViewModel>()
    protected val args: GameFragmentArgs by navArgs()

    // PROPERTIES

    private val binding by viewBinding { FragmentGameBinding.bind(it) }

    /**
     * The three managers are assigned in onViewCreated before any observer is registered; touching
     * them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var boardManager: BoardManager
    internal lateinit var decorationManager: DecorationManager
    protected lateinit var popupManager: GamePopupManager
    internal val loadingHandler by lazy { LoadingHandler.getInstance() }
    /**
     * Holds the delayed card sound posted by eventContract; onPause clears it so the sound does
     * not play after the game is paused.
     */
    private var distributeSoundHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the delayed retry of closeGame posted after the profile screen is popped;
     * onDestroyView removes it so the retry never runs against a destroyed view.
     */
    private val quitProfileHandler = Handler(Looper.getMainLooper())

    /**
     * Set by the first tap on a card and consumed by the second tap. It is cleared by a board tap,
     * by dragging, by any user card played and by resetBoardUI.
     */
    private var selectedSuit: CardSuitUI? = null
    /**
     * Copied from the arguments and set back to false in startGame. While it is true,
     * createGameReady does not call setUserReady; the showcase dismissal listener calls it
     * instead.
     */
    private var onBoarding = false

    /**
     * Replaced whenever settingsLiveData emits. Its animationSpeed divides the distribution and
     * auction delays, so a higher speed means shorter waits.
     */
    private lateinit var userSettings: SettingsUI

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBoarding = args.onBoarding
        // Only the first entry of gameData is passed to the view model.
        gameViewModel.loadGameData(
            args.gameData.first(),
            args.gameInfo,
            args.replay,
            args.onBoarding
        )

        gameViewModel.setPageAchievement()

        // Back button interception
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // When the profile screen is shown over the game, Back only pops it. Otherwise
            // challenges and tournaments close at once, and every other game type asks for give-up
            // confirmation, which comes back through gaveUpConfirmationLiveData.
            if (findNavController().currentDestination?.id == R.id.profileFragment) {
                findNavController().popBackStack()
            } else {
                when (gameViewModel.getGameType()) {
                    GameTypeUI.CHALLENGE,
                    GameTypeUI.TOURNAMENT ->
                        closeGame(false)
                    else ->
                        gameViewModel.showGaveUpConfirmation()
                }
            }
        }
    }

    /**
     * The order matters here: settings, popups, decorations and the board are created before the
     * observers below, because every observer uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init
        userSettings = gameViewModel.getSavedSettings()
        // Popup manager init
        popupManager = GamePopupManager(this, childFragmentManager, binding.fcvGameMenu)
        // Decoration manager init
        decorationManager = DecorationManager(view as ViewGroup)
            .apply { setOnBoardClickListener { boardTapped(it) } }
        // Init board manager
        boardManager = BoardManager(
            requireContext(),
            binding.clGameBoard,
            cardGesture,
            args.replay,
            userSettings
        )

        // Bring to top
        binding.clGameBottom.z = 310f
        // These z values keep the bottom bar and the popup container above the cards; a dragged
        // card is raised only to 210, so it stays below both.
        binding.fcvGamePopup.z = 300f

        // Chat is only available for multi-player games
        if (gameViewModel.getGameType() != GameTypeUI.MULTI_PLAYER) {
            binding.btGameChat.hide()
        }
        // Start on-boarding popup
        if (onBoarding) {
            popupManager.showOnBoarding()
        }

        // LISTENERS
        binding.btGameSetting.setOnClickListener {
            popupManager.showGameSettings()
        }

        binding.btGameQuit.setOnClickListener {
            closeGame(false)
        }

        binding.btGameChat.setOnClickListener {
            popupManager.showChat()
        }

        binding.playerGamePlayerS.setOnClickListener {
            popupManager.showPlayerStats(gameViewModel.getPlayer(BoardPosition.BOTTOM))
        }
        binding.playerGamePlayerE.setOnClickListener {
            popupManager.showPlayerStats(gameViewModel.getPlayer(BoardPosition.RIGHT))
        }
        binding.playerGamePlayerN.setOnClickListener {
            popupManager.showPlayerStats(gameViewModel.getPlayer(BoardPosition.TOP))
        }
        binding.playerGamePlayerW.setOnClickListener {
            popupManager.showPlayerStats(gameViewModel.getPlayer(BoardPosition.LEFT))
        }

        // GAME VIEW MODEL

        gameViewModel.gameReadyLiveData.observe(viewLifecycleOwner) {
            // Deferred with view.post, so createGame and the margin calculation run on a later
            // main-thread pass instead of inside the observer call.
            view.post {
                createGame(it.game, it.deal)
                val layoutParams =
                    binding.fcvGamePopupIntegrated.layoutParams as ConstraintLayout.LayoutParams
                // A padding in dp: 16 dp normally, 4 dp when the screen height is at most 660 dp.
                var tablePaddingDp = 16
                val displayMetrics = requireContext().resources.displayMetrics
                // Converts the height from pixels to dp: for example 1920 px at density 3 gives
                // 640 dp, which takes the 4 dp branch.
                val screenHeight = displayMetrics.heightPixels / displayMetrics.density
                if (screenHeight <= 660) {
                    tablePaddingDp = 4
                }
                val tableVerticalPadding = dpToPx(tablePaddingDp)
                // Keeps the integrated popup above the user's hand. For example, with a 200 px
                // card, a 30 px offset and 48 px of padding, the margin is 150 + 30 + 48 = 228 px.
                layoutParams.bottomMargin =
                    (boardManager.cardSize.y * 0.75).toInt() +
                        resources.getDimension(R.dimen.game_bottom_offset).toInt() +
                        tableVerticalPadding
                binding.fcvGamePopupIntegrated.layoutParams = layoutParams
            }
        }

        // Pushes new settings into the board at once and keeps a copy for the timing calculations
        // in this fragment.
        gameViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            boardManager.updateCardPointVisible(it.displayCardsValues)
            boardManager.updateCardSkin(it.cardSkin)
            boardManager.updateBackCardSkin(it.backCardSkin)
            userSettings = it
            boardManager.updateUserSettings(userSettings)
        }

        gameViewModel.gaveUpLiveData.observe(viewLifecycleOwner) {
            closeGame(false)
        }

        gameViewModel.closePopupLiveData.observe(viewLifecycleOwner) {
            popupManager.closeAllPopups()
        }

        gameViewModel.gameNotExistLiveData.observe(viewLifecycleOwner) {
            popupManager.showGameNotExist {
                closeGame(false)
            }
        }

        // A zero result, when no popup is shown, still moves the stack by 0. Only a negative
        // overlap, where the popup already clears the stack, leaves the stack where it is.
        gameViewModel.cardStackPositionLiveData.observe(viewLifecycleOwner) {
            val cardStackOverlay = computeCardStackOverlay(it)
            if (cardStackOverlay >= 0) {
                boardManager.moveCardStack(cardStackOverlay)
            }
        }

        gameViewModel.openShowcaseLiveData.observe(viewLifecycleOwner) {
            Timber.d("[SHOWCASE] Open showcase")
            binding.lastPlayedGame.show()
            binding.scoreGame.show()
            openShowCase()
        }

        // In replay mode there is nothing to give up, so the game simply closes.
        gameViewModel.gaveUpConfirmationLiveData.observe(viewLifecycleOwner) {
            if (args.replay)
                closeGame(false)
            else
                popupManager.showGaveUpConfirmation()
        }

        gameViewModel.errorLiveData.observe(viewLifecycleOwner) { errorUIData ->
            val popup = ErrorFragment.getInstance(errorUIData, false)
            PopupManager.launchPopup(popup, childFragmentManager)
        }

        // On reconnect the game is rebuilt only if it was destroyed and the last latency report
        // was good. Any state other than CONNECTED pauses the game without leaving it.
        mainViewModel.connectionChangeLiveData.observe(viewLifecycleOwner) { connection ->
            when {
                connection == EventConnectionStatus.CONNECTED &&
                        gameViewModel.isGameDestroyed() &&
                        gameViewModel.lastLatencyStatus is LatencyStatus.GoodConnection -> {
                    gameViewModel.restoreGameData()
                }
                connection != EventConnectionStatus.CONNECTED -> {
                    pauseGame(false)
                }
                else -> {}
            }
        }

        gameViewModel.closeBottomMenuLiveData.observe(viewLifecycleOwner) {
            popupManager.closeBottomMenu()
        }

        gameViewModel.latencyStatusLiveData.observe(viewLifecycleOwner) { latencyStatus ->
            Timber.d("[GAME] Latency status => $latencyStatus")
            // Bad latency or no connection shows the ping and pauses the game without leaving it;
            // every other status asks the view model to restore the game data.
            when (latencyStatus) {
                is LatencyStatus.BadConnection,
                is LatencyStatus.NoConnection -> {
                    popupManager.showBadConnection(latencyStatus.ping)
                    pauseGame(false)
                }
                else -> {
                    gameViewModel.restoreGameData()
                }
            }
        }

        gameViewModel.syncGameLiveData.observe(viewLifecycleOwner) {
            // Clears the board before asking the view model to synchronise, so cards left from the
            // old state are not mixed with the resynchronised ones.
            resetBoardUI()
            gameViewModel.synchronizeGameData()
        }

        gameViewModel.startMatchmakingLiveData.observe(viewLifecycleOwner) {
            // Clears the board before the matchmaking popup opens over it.
            resetBoardUI()
            val popup = MatchmakingFragment.start(
                gameViewModel.getGameType(),
                args.gameInfo,
                true
            )
            PopupManager.launchPopup(popup, childFragmentManager)
        }

        gameViewModel.cancelMatchmakingLiveData.observe(viewLifecycleOwner) {
            closeGame(false)
        }

        /**
         * Observe when player must pick an auction for this deal.
         */
        gameViewModel.haveToPlayAuctionLiveData.observe(viewLifecycleOwner) {
            haveToPlayAuction()
        }

        gameViewModel.sendBugReportLiveData.observe(viewLifecycleOwner) {
            // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; the body comes
            // from buildReport on the emitted value.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.type = "message/rfc822"
            intent.data = Uri.parse("mailto:")
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("support@mail.example", "developer@mail.example")
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "Funbelote AND stats & logs")
            intent.putExtra(Intent.EXTRA_TEXT, it.buildReport())
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }

        /**
         * Observe when the game is ready to start
         */
        gameViewModel.eventGameStartLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] GAME START")
            popupManager.closeAllPopups()
            binding.lastPlayedGame.showWithAnimation()
            binding.scoreGame.showWithAnimation()
            // The game starts only when the ready dialog completes; the freeze detection is
            // restarted first.
            popupManager.showReadyDialog {
                gameViewModel.restartFreezeDetection()
                startGame()
            }
        }

        /**
         * Observe a card distribution by the server for this deal.
         */
        gameViewModel.eventDistributeLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] DISTRIBUTE")
            // The distribution callback restarts the freeze detection before it advances the
            // queue.
            eventCardDistribution(it) {
                gameViewModel.restartFreezeDetection()
                gameViewModel.processNextEvent()
            }
        }

        /**
         * Observe when a new player can play his card
         */
        gameViewModel.eventCurrentPlayerLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] CURRENT PLAYER")
            // Passes the emitted event's position to eventCurrentPlayer.
            eventCurrentPlayer(it.position)
        }

        /**
         * Observe when a card is played by a one of the players
         */
        gameViewModel.eventCardLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] CARD PLAYED")
            // A card from the event plays with sound, and the queue advances only after the card
            // animation completes.
            eventCardPlayed(it, true) { gameViewModel.processNextEvent() }
        }

        /**
         * Observe when a contract has been game by the server
         */
        gameViewModel.eventContractLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] CONTRACT")
            eventContract(it)
        }

        /**
         * Observe the end of a deal
         */
        gameViewModel.eventDealEndLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] END OF DEAL")
            eventDealEnd(it)
        }

        /**
         * Observe the end of a trick
         */
        gameViewModel.eventTrickLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] END OF TRICK")
            eventTrickEnd(it)
        }

        /**
         * Observe a new auction by the server
         */
        gameViewModel.eventAuctionLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] AUCTION")
            eventAuctionPlayed(it)
        }

        /**
         * Observe a new emote by the server
         */
        gameViewModel.eventEmoteLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] EMOTE")
            // Uses the raw emote text when present, and otherwise the string resource of the key.
            decorationManager.showBubbleMessage(
                it.playerPosition,
                it.emote ?: requireContext().getString(it.key!!.resource)
            )
        }

        /**
         * Observe when a new player join the game
         */
        gameViewModel.eventPlayerLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] PLAYER JOINED")
            eventPlayerJoining(it)
        }

        /**
         * Observe when a player has declare a bid.
         */
        gameViewModel.eventBidLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] BID")
            eventBid(it.bid)
        }

        gameViewModel.eventBidEndLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] END OF BID")
            // Starts the chain that shows the bids one after another, beginning at index 0.
            eventBidEnd(it, it.first(), 0)
        }

        /**
         * Observe the end of the game
         */
        gameViewModel.eventGameEndLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] END OF GAME")
            eventGameEnd(it)
        }

        /**
         * Observe when a new player has to play
         */
        gameViewModel.eventPlayerTimerLiveData.observe(viewLifecycleOwner) {
            Timber.d("[GAME] PLAYER TIMER")
            eventPlayerStartTimer(it)
        }

        /**
         * Observe when a player has been kicked from the game
         */
        gameViewModel.eventPlayerKickedLiveData.observe(viewLifecycleOwner) {
            // pauseGame(false) stops the game without sending a leave; closing is deferred until
            // the kicked popup completes.
            Timber.d("[GAME] PLAYER KICKED")
            // Stop game
            pauseGame(false)
            // Create dialog
            popupManager.showPlayerKicked(it) { closeGame(true) }
        }

        // Force settings init
        gameViewModel.getSettings()

        // Subscribe for online games
        if (gameViewModel.getGameType() == GameTypeUI.MULTI_PLAYER) {
            // Latency monitoring is subscribed only for multiplayer games; the other types never
            // get latencyStatusLiveData updates from this call.
            gameViewModel.subscribeToLatency()
        }
    }

    /**
     * Rebuilds the whole table from a game snapshot. Clearing the event queue and the board first
     * means a rebuild after a sync or a restore does not replay stale events over the new state.
     */
    private fun createGame(game: GameUI, deal: DealUI) {
        gameViewModel.clearEventQueue()
        boardManager.clearCardsFromBoard()
        boardManager.createHandViews()

        // Game informations
        val firstToPlay = gameViewModel.getFirstToPlay()

        decorationManager.setUserPosition(game.userPosition)
        decorationManager.addPlayerToTable(PlayerPositionUI.NORTH, game.playerNorth)
        decorationManager.addPlayerToTable(PlayerPositionUI.EAST, game.playerEast)
        decorationManager.addPlayerToTable(PlayerPositionUI.SOUTH, game.playerSouth)
        decorationManager.addPlayerToTable(PlayerPositionUI.WEST, game.playerWest)
        decorationManager.addFirstPlayerToPlay(firstToPlay)
        decorationManager.setPlayerContract(deal.declarer, deal.contract, false)
        popupManager.closeAllPopups()
        val numberOfCards = gameViewModel.currentNumberOfCards()
        boardManager.createStack(numberOfCards)

        // Init popup ready position
        boardManager.getFirstStackCard()?.y?.let {
            // Places the ready popup just below the top card of the stack. For example, y = 100, a
            // 200 px card, 24 cards and 16 dp = 48 px give 100 + 200 + 8 + 48 = 356.
            binding.fcvGamePopupIntegratedStart.y =
                it + boardManager.cardSize.y + (32 - numberOfCards) + dpToPx(16)
        }

        // start game
        createGameReady(game)
    }

    /**
     * Restores the total and deal scores, then shows the score target.
     */
    open fun createGameReady(game: GameUI) {
        decorationManager.restoreTotalScore(game.scoreSN, game.scoreEW)
        decorationManager.restoreDealScore(
            gameViewModel.getDealScoreNS(),
            gameViewModel.getDealScoreEW()
        )
        // Update score to reach information

        // Specific info for challenge or tournament
        if (game.type == GameType.CHALLENGE || game.type == GameType.TOURNAMENT)
            // Challenges and tournaments show deal progress instead of a score: playing index 2 of
            // 5 deals shows "3/5".
            decorationManager.setScoreToReach(
                "${gameViewModel.getPlayingDealIndex() + 1}/${gameViewModel.getMaxChallengeToPlay()}"
            )
        // Other game types like: belote, coinche, etc...
        else
            decorationManager.setScoreToReach(game.scoreToReach.thousandSeparator())

        // Finally start deal if not on-boarding
        if (!onBoarding) {
            // Marks the user ready so the game can start; during on-boarding this happens later,
            // when the showcase finishes.
            gameViewModel.setUserReady()
        }
    }

    // Game callback

    open fun processNextEvent() {
        gameViewModel.processNextEvent()
    }

    /**
     * Puts the table back into its current state before the first event is processed.
     */
    internal fun startGame() {

        // The first-player bubble appears only when no auction has been made yet and the game is
        // not a replay.
        if (gameViewModel.getAuctions().isEmpty() && !args.replay) {
            val firstToPlay = gameViewModel.getFirstToPlay()
            val firstToPlayText = getString(R.string.game_bubble_player_start)
            decorationManager.showBubbleMessage(firstToPlay, firstToPlayText)
        }

        // Restore player hands
        if (!args.replay) {
            // Enable chat
            binding.btGameChat.enable()
            // Restore player cards
            for (boardPosition in BoardPosition.values()) {
                // Each board position is mapped to the player who sits there, and that player's
                // sorted cards are restored into the hand.
                val playerPosition = gameViewModel.getPlayerPositionForBoardPosition(boardPosition)
                boardManager.restoreCards(
                    playerPosition,
                    boardPosition,
                    gameViewModel.getSortedCards(playerPosition, true)
                )
            }
            // Add actual trick
            addActualTrick()
            // update last trick
            updateLastTrick()
            // Update auction if necessary
            updateAuction()
            // Add flipped card
            gameViewModel.getFlippedCard()?.let {
                // The flipped card is shown only while no contract exists; once a contract is set
                // it has already gone to a hand.
                if (gameViewModel.getContract() == null)
                    boardManager.addFlippedCardView(it, false)
            }
        } else {
            // In a replay, the replay controls drive the events instead of the chat and the
            // restored hands.
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_play).enable()
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_next).enable()
            requireView().findViewById<CircleButtonView>(R.id.bt_game_replay_prev).enable()
        }

        // Reset on-boarding
        onBoarding = false

        // The status must be STARTED before processNextEvent runs.
        gameViewModel.setGameStatus(ViewGameStatus.STARTED)

        // Then start the first event
        processNextEvent()
    }

    /**
     * Replays the cards already on the table through eventCardPlayed, without sound and with an
     * empty completion, so restoring them does not advance the queue. autoPlay 0 means no bubble
     * is shown.
     */
    protected fun addActualTrick() {
        val actualTrickCards = gameViewModel.getActualTrickCards()

        for (actualTrickCard in actualTrickCards) {
            eventCardPlayed(
                EventCardUI(
                    actualTrickCard,
                    actualTrickCard.playerPosition!!,
                    0
                ),
                false
            ) {}
        }
    }

    /**
     * Every gesture is ignored unless canDragOrClickCard allows that card.
     */
    private val cardGesture = object : CardGesture {

        // Holds the time of the last accepted click, in milliseconds, for the debounce in onClick.
        private var lastCLickedTime = 0L

        override fun onDragging(cardView: CardView, point: PointF) {

            if (gameViewModel.canDragOrClickCard(cardView)) {

                // Cancel suit selection if necessary
                selectedSuit = null

                // Centres the card under the finger and removes its fan rotation while it is
                // dragged.
                cardView.x = point.x - cardView.width / 2
                cardView.y = point.y - cardView.height / 2
                cardView.rotation = 0f
                cardView.z = 210f

                // A card inside the drop zone is fully opaque, and one outside it is slightly
                // transparent, to show whether releasing it would play it.
                if (decorationManager.dragDropPlayRect.contains(
                        point.x.toInt(),
                        point.y.toInt()
                    )
                ) {
                    cardView.alpha = 1f

                } else {
                    cardView.alpha = 0.8f
                }
            }
        }

        override fun onDraggingEnd(cardView: CardView, point: PointF) {
            // Opacity is restored even when the drag is refused.
            cardView.alpha = 1f

            if (gameViewModel.canDragOrClickCard(cardView)) {
                // Try to play the card
                if (decorationManager.dragDropPlayRect.contains(
                        point.x.toInt(),
                        point.y.toInt()
                    )
                ) {
                    cardView.card?.let {
                        playUserCard(it)
                    }
                } else {
                    // Or try to bring back ta position
                    cardView.card?.playerPosition?.let {
                        // Dropping the card outside the zone re-lays the owner's hand, which moves
                        // the card back into it.
                        boardManager.updateHand(gameViewModel.getBoardPositionForPlayerPosition(it))
                    }
                }
            }
        }

        override fun onClick(cardView: CardView) {

            // Ignores a click that comes within 100 ms of the last accepted click: if the last
            // click was at 1000 and this one at 1050, then 1000 > 950 and the click is dropped.
            if (lastCLickedTime > Date().time - 100)
                return

            lastCLickedTime = Date().time
            cardView.alpha = 1f

            if (gameViewModel.canDragOrClickCard(cardView)) {
                cardView.card?.let {
                    cardTapped(it)
                }
            }
        }
    }

    /**
     * Two-tap play. The first tap records the tapped card's suit and redraws the hand with it; any
     * tap while a suit is selected plays the tapped card.
     */
    private fun cardTapped(card: CardUI) {
        if (selectedSuit == null) {
            // click to select the type
            selectedSuit = card.suit
            // Redraws the bottom hand, passing the selected suit to updateHand.
            boardManager.updateHand(
                BoardPosition.BOTTOM,
                0L,
                0L,
                100L,
                selectedSuit
            )
        } else // play card
            playUserCard(card)
    }

    /**
     * Wired to DecorationManager's board click listener. A tap on the board drops the suit
     * selection and redraws the hand without it.
     */
    private fun boardTapped(ignored: View) {
        // cancel suit selection
        if (selectedSuit != null) {
            selectedSuit = null
            boardManager.updateHand(
                BoardPosition.BOTTOM,
                0L,
                0L,
                100L
            )
        }
    }

    /**
     * Animates the card first. Only in the animation's completion does the view model receive the
     * card, after which the remaining hand is re-sorted and laid out again.
     */
    private fun playUserCard(card: CardUI) {
        eventCardPlayed(EventCardUI(card, gameViewModel.getUserPosition(), 0), true) {
            gameViewModel.playCard(card)
            boardManager.setSortedCards(BoardPosition.BOTTOM, gameViewModel.getUserSortedCards())
            boardManager.updateHand(BoardPosition.BOTTOM)
        }
    }

    /**
     * Does nothing while no trick has been completed yet, that is, while the list of winner cards
     * is null.
     */
    protected fun updateLastTrick() {
        val winnerCards = gameViewModel.getLastCompletedTrickCards()
        val winnerPosition = gameViewModel.getLastCompletedTrickWinner()
        winnerCards?.let {
            binding.lastPlayedGame.updateLastTrick(
                it,
                gameViewModel.getUserPosition(),
                winnerPosition
            )
        }
    }

    /**
     * Shows at most the last four auctions: with 6 auctions, auctions 3 through 6 are redrawn.
     */
    protected fun updateAuction() {
        // just update auction if no contract has been set
        if (gameViewModel.getDeclarer() == null) {
            val takeLast = gameViewModel.getAuctions().takeLast(4)
            for (auction in takeLast)
                decorationManager.showAuctionBubbleMessage(auction, 0, gameViewModel.getGameMode())
        }
    }

    /**
     * Returns how far the scaled stack reaches into the integrated popup. The popup top is its
     * bottom minus popupSize. For example, a 120 px scaled card with 40 px of padding and a popup
     * top at 100 gives 120 + 40 − 100 = 60.
     */
    private fun computeCardStackOverlay(popupSize: Int): Float {
        // Overlap between the scaled card stack and the integrated popup
        if (popupSize != 0) {
            val cardScale = CardView.STACK_CARD_SCALE
            val offsetCardPosition = boardManager.getCardScaleCompensation(cardScale)
            val cardHeight = (boardManager.cardSize.y * cardScale)
            val paddingY = boardManager.defaultCardStackPosition.y - offsetCardPosition.y
            val diffTop = binding.fcvGamePopupIntegrated.bottom - popupSize
            return cardHeight + paddingY - diffTop
        }
        return 0f
    }

    private fun eventCardDistribution(
        eventDistribute: EventDistributeUI,
        onCompleted: () -> Unit
    ) {

        // With animationSpeed 1.5, each card takes 150 / 1.5 = 100 ms.
        val cardAnimationDuration = (150f / userSettings.animationSpeed).toLong()
        val maxNumberOfCards = maxOf(
            maxOf(eventDistribute.cardsN.size, eventDistribute.cardsS.size),
            maxOf(eventDistribute.cardsE.size, eventDistribute.cardsW.size)
        )
        val animationDelay = 200L
        // Each hand's time slot is 200 ms plus one card duration per card of the largest hand: 8
        // cards at 100 ms give 1000 ms.
        val mDuration = animationDelay + (cardAnimationDuration * maxNumberOfCards)
        val distributeRotation = eventDistribute.dealer.distributeRotation

        // Hands are dealt in the dealer's rotation order; the hand at rotation index i starts
        // after i slots.
        distributeRotation.forEachIndexed { index, playerPosition ->

            val boardPosition = gameViewModel.getBoardPositionForPlayerPosition(playerPosition)
            // The hand must know which player it belongs to before cards are moved into it.
            boardManager.setHandUserPosition(boardPosition, playerPosition)

            eventDistribute.getPlayerCards(playerPosition).forEach {
                boardManager.cardStackToHand(
                    boardPosition,
                    it
                )
            }

            if (gameViewModel.isUserPosition(playerPosition)) {
                // Only the user's hand receives the view model's sort order.
                boardManager.setSortedCards(boardPosition, gameViewModel.getUserSortedCards())
            }

            // Launch card distribution sound
            eventDistribute.getPlayerCards(playerPosition).forEachIndexed { cardIndex, _ ->

                lifecycleScope.launch(Dispatchers.IO) {
                    // The sound for card c of hand i plays at i·slot + c·cardDuration, for example
                    // 1000 + 3·100 = 1300 ms. Running in lifecycleScope cancels pending sounds
                    // with the fragment, and the context check skips a sound once the fragment is
                    // detached.
                    delay(mDuration * index + cardAnimationDuration * cardIndex)
                    context?.let { SoundManager.cardPlaySound(it) }
                }
            }

            // The last hand of the rotation ends the distribution, after the flipped card
            val actionOnCompleted =
                CardDistributionCallback(index, distributeRotation, eventDistribute, this, onCompleted)

            // The hand animation is delayed by the same slot offset as the sounds, so sounds and
            // card movements stay in step.
            boardManager.updateHand(
                boardPosition,
                mDuration * index,
                cardAnimationDuration,
                500L,
                null,
                actionOnCompleted
            )
        }
    }

    /**
     * The turn indicator is shown only for human players or in multiplayer games. On the user's
     * turn the timer starts and the queue waits for the user. For other players the queue advances
     * at once, except in a replay.
     */
    private fun eventCurrentPlayer(playerPosition: PlayerPositionUI) {
        val player = gameViewModel.getPlayer(playerPosition)
        if (player?.type == PlayerTypeUI.HUMAN || gameViewModel.getGameType() == GameTypeUI.MULTI_PLAYER) {
            decorationManager.showPlayerTurn(playerPosition)
        }

        if (gameViewModel.isUserPosition(playerPosition)) {
            // Starts its own timer and allow player to play
            gameViewModel.startPlayerTimer()
        } else if (!args.replay) {
            // Continue to the next event
            processNextEvent()
        }
    }

    /**
     * Closes popups and stops the player's timer bar, then animates the card; onCompleted runs
     * when the animation ends.
     */
    private fun eventCardPlayed(
        eventCard: EventCardUI,
        playSound: Boolean,
        onCompleted: () -> Unit
    ) {
        if (playSound) {
            SoundManager.cardPlaySound(requireContext())
        }

        popupManager.closeAllPopups()

        // Update decoration
        decorationManager.stopPlayerProgression(eventCard.playerPosition)

        // Then move card
        val position = gameViewModel.getBoardPositionForPlayerPosition(eventCard.playerPosition)
        boardManager.playCard(position, eventCard.card, onCompleted)

        if (gameViewModel.isUserPosition(eventCard.playerPosition)) {
            // Reset selected suit
            selectedSuit = null
            // Only the user's own auto-played cards show a bubble: autoPlay 1 and 2 each use their
            // own message, and any other value shows nothing.
            if (eventCard.autoPlay == 1) {
                decorationManager.showBubbleMessage(
                    eventCard.playerPosition,
                    requireContext().getString(R.string.game_autoplay_1)
                )
            } else if (eventCard.autoPlay == 2) {
                decorationManager.showBubbleMessage(
                    eventCard.playerPosition,
                    requireContext().getString(R.string.game_autoplay_2)
                )
            }
        }
    }

//endregion

    //region Event managing

    private fun eventTrickEnd(eventTrick: EventTrickUI) {
        // Add the last completed trick
        updateLastTrick()
        // The trick score is added only after the collect animation, and that same completion
        // advances the queue.
        val winner = eventTrick.trick.winner!!
        boardManager.collectCards(gameViewModel.getBoardPositionForPlayerPosition(winner)) {
            decorationManager.addDealScore(eventTrick.trick.value!!, eventTrick.trick.winner)
            processNextEvent()
        }
    }

    /**
     * Shows the auction in the player's bubble. For the user's own auction, the previous bubbles
     * are hidden and the autoPlay flag is passed on; other players always use 0.
     */
    private fun eventAuctionPlayed(eventAuction: EventAuctionUI) {

        popupManager.closeAllPopups()
        // Update decoration
        decorationManager.stopPlayerProgression(eventAuction.auction.playerPosition)

        // Update zone corner content
        if (gameViewModel.isUserPosition(eventAuction.auction.playerPosition)) {
            decorationManager.hideBubbles()
            decorationManager.showAuctionBubbleMessage(
                eventAuction.auction,
                eventAuction.autoPlay,
                gameViewModel.getGameMode()
            )
        } else {
            decorationManager.showAuctionBubbleMessage(
                eventAuction.auction,
                0,
                gameViewModel.getGameMode()
            )
        }

        // Gives the bubble time to be read before the next event: 500 ms at speed 1, 250 ms at
        // speed 2.
        Handler(Looper.getMainLooper()).postDelayed(
            { processNextEvent() },
            (500f / userSettings.animationSpeed).toLong()
        )
    }

    private fun eventBid(bid: BidUI) {

        // The queue advances when the bubble finishes. A positive bid value is added to the deal
        // score at once, without waiting.
        decorationManager.showBubbleMessage(bid.position, bid.type.text) {

            processNextEvent()
        }

        // Update score if necessary
        if (bid.value > 0) {
            decorationManager.addDealScore(bid.value, bid.position)
        }
    }

    /**
     * Shows the bids one at a time through their completion callbacks: with three bids, index 0
     * leads to 1, then to 2, and then processNextEvent runs. The caller must pass a non-empty
     * list.
     */
    internal fun eventBidEnd(bids: List<BidUI>, bid: BidUI, index: Int) {
        showBidEnd(bid) {
            // Show the next bid, or continue once all bids are shown
            if (index + 1 < bids.size) {
                eventBidEnd(bids, bids[index + 1], index + 1)
            } else {
                processNextEvent()
            }
        }
    }

    /**
     * A bid with cards shows them face up, and ShowBidEndAction continues the chain. A bid without
     * cards shows only its bubble and continues when the bubble ends.
     */
    private fun showBidEnd(bid: BidUI, onCompleted: () -> Unit) {
        if (!bid.cards.isEmpty()) {

            val boardPosition = gameViewModel.getBoardPositionForPlayerPosition(bid.position)
            decorationManager.showBubbleMessage(bid.position, bid.type.text)

            // For tablet, we have to hide avatar to make space for cards
            if (boardPosition == BoardPosition.TOP && requireContext().isTablet())
                // On tablets the top player's avatar is hidden so the shown cards have room.
                decorationManager.hidePlayer(boardPosition)

            boardManager.showCardsPublicly(
                boardPosition,
                bid.cards,
                ShowBidEndAction(boardPosition, this, bid, onCompleted)
            )
        } else {
            decorationManager.showBubbleMessage(
                bid.position,
                bid.type.text
            ) {
                onCompleted()
            }
        }
    }

    /**
     * Applies a contract to the table. In Belote mode the flipped card goes to the declarer, and
     * the declarer's hand is re-laid unless it is the user's. The card points of the three other
     * hands are refreshed, and the user's hand is re-sorted.
     */
    private fun eventContract(eventContract: EventContractUI) {
        val position = gameViewModel.getBoardPositionForPlayerPosition(eventContract.declarer)
        decorationManager.setPlayerContract(eventContract.declarer, eventContract.contract, true)
        if (gameViewModel.getGameMode() == GameModeUI.BELOTE) {
            boardManager.distributeFlippedCard(position)
            // Update user hand if necessary
            if (position != BoardPosition.BOTTOM)
                boardManager.updateHand(position)
        }
        boardManager.updateCardPoint(
            BoardPosition.LEFT,
            gameViewModel.getNotPlayedCards(BoardPosition.LEFT)
        )
        boardManager.updateCardPoint(
            BoardPosition.RIGHT,
            gameViewModel.getNotPlayedCards(BoardPosition.RIGHT)
        )
        boardManager.updateCardPoint(
            BoardPosition.TOP,
            gameViewModel.getNotPlayedCards(BoardPosition.TOP)
        )
        boardManager.setSortedCards(BoardPosition.BOTTOM, gameViewModel.getUserSortedCards())

        // Then play the completion of the hand
        distributeSoundHandler.postDelayed(
            { SoundManager.cardPlaySound(requireContext()) },
            2000L
        )

        // After the delayed redraw the bubbles are hidden and the queue advances.
        boardManager.updateHand(
            BoardPosition.BOTTOM, 2000L, 0L, 0L, null
        ) {
            decorationManager.hideBubbles()
            processNextEvent()
        }
    }

    /**
     * Clears the table, then takes one of four paths. A deal with a declarer shows the deal-end
     * popup. A challenge or tournament deal with no declarer, while the game is unfinished, closes
     * the game. Any other unfinished game starts the next deal. A finished game advances to the
     * next event.
     */
    open fun eventDealEnd(eventDealEnd: EventDealEndUI) {
        boardManager.clearCardsFromBoard()
        binding.lastPlayedGame.resetLastTrick()
        decorationManager.resetAllPlayer()
        decorationManager.hideBubbles()

        val gameType = gameViewModel.getGameType()
        if (gameViewModel.getDeclarer() != null) {
            popupManager.showDealEnd(eventDealEnd, DealEndAction(gameType, eventDealEnd, this))
        } else if ((gameType == GameTypeUI.CHALLENGE || gameType == GameTypeUI.TOURNAMENT) && !eventDealEnd.gameFinished) {
            // Close challenge if there is no declarer and not game finished
            closeGame(false)
        } else if (!eventDealEnd.gameFinished) {
            gameViewModel.startNextDeal()
        } else {
            processNextEvent()
        }
    }

    private fun eventGameEnd(eventGameEnd: EventGameEndUI) {
        // Shows the end-of-game dialog and disables chat for the rest of the game.
        popupManager.showGameEndDialog(eventGameEnd)
        binding.btGameChat.disable()

        // Ask review for first win or new level
        val userNewLevel = eventGameEnd.isUserNewLevel
        // A review is requested on a win, or on a loss that brings a new level of 5, 15 or 25. For
        // example, losing while reaching level 15 asks for a review, and losing at level 10 does
        // not.
        val userWinTheGame = eventGameEnd.isUserWinner(gameViewModel.getUserPosition())
        // User win the game
        if (userWinTheGame) {
            mainViewModel.setShouldAskForReview(true)
        }
        // User lose the game, but there is a new level
        else if (userNewLevel != null && (userNewLevel == 5 || userNewLevel == 15 || userNewLevel == 25)) {
            mainViewModel.setShouldAskForReview(true)
        }

        if (eventGameEnd.displayGuestPopup)
            mainViewModel.enableDisplayGuestPopup()

        // On-boarding finished
        if (args.onBoarding) {
            // Tutorial completion is tracked only for games started as on-boarding.
            gameViewModel.trackTutorialCompleted()
        }
    }

    private fun eventPlayerJoining(eventPlayer: EventPlayerUI) {
        decorationManager.addPlayerToTable(eventPlayer.position, eventPlayer.player)
    }

    /**
     * Starts the timer bar using the server clock offset. When the timer expires, the playable
     * cards are reset and card interaction is turned off.
     */
    private fun eventPlayerStartTimer(eventPlayerTimer: EventPlayerTimerUI) {
        val position =
            gameViewModel.getBoardPositionForPlayerPosition(eventPlayerTimer.position)

        decorationManager.startPlayerProgression(
            eventPlayerTimer.position,
            eventPlayerTimer.startDate,
            eventPlayerTimer.endDate,
            gameViewModel.getServerOffset()
        ) {
            // On completed
            boardManager.resetPlayableCards(position)
            gameViewModel.setCardInteraction(false)
        }

        if (gameViewModel.isUserPosition(eventPlayerTimer.position)) {
            // On the user's turn, a pending auction takes priority over playing a card.
            if (gameViewModel.shouldPlayAuction()) {
                gameViewModel.haveToPlayAuction()
            } else {
                // Turn on interaction
                val userCards = gameViewModel.getPlayableCards(eventPlayerTimer.position)
                // If only one card is playable, just play it automatically
                if (userCards.size == 1 &&
                    userSettings.autoPlaySingleton && gameViewModel.getGameType() != GameTypeUI.MULTI_PLAYER
                ) {
                    // Outside multiplayer, and with autoPlaySingleton on, a single playable card
                    // is played without waiting for input.
                    playUserCard(userCards.single())
                } else {
                    // Interaction is enabled only once the playable cards have been marked.
                    boardManager.setPlayableCards(position, userCards) {
                        gameViewModel.setCardInteraction(true)
                    }
                }
            }
        }
    }

    /**
     * Opens the auction dialog that matches the game mode; any other mode opens nothing.
     */
    private fun haveToPlayAuction() {
        val gameMode = gameViewModel.getGameMode()
        when (gameMode) {
            GameModeUI.BELOTE -> {
                // By default, the flipped card animation has been played
                var flippedCardAnimationDone = gameViewModel.getAuctions().size >= 4
                if (flippedCardAnimationDone) {
                    decorationManager.hideBubbles()
                }
                popupManager.showAuctionDialog(
                    gameViewModel.getUserPosition(),
                    gameViewModel.getFlippedCard()!!,
                    flippedCardAnimationDone
                )
            }

            GameModeUI.COINCHE,
            GameModeUI.CONTREE -> {
                // The Coinche and Contrée dialog receives the highest auction and the full auction
                // history.
                popupManager.showCoincheAuctionDialog(
                    gameViewModel.getUserPosition(),
                    gameViewModel.getHigherAuction(),
                    gameViewModel.getAuctions()
                )
            }

            else -> {
            }
        }
    }

    private fun openShowCase() {
        // Built separately from the other two steps so the dismiss listener can recognise it as
        // the last one.
        val bottomSettingMaterialShowCase = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.btGameSetting)
            .setContentText(R.string.game_showcase_settings)
            .setDismissOnTouch(true)
            .setSequence(true)
            .setMaskColour(Color.parseColor("#99000000"))
            .build()

        val requireNavigationBar = true
        val config = ShowcaseConfig().apply {
            this.delay = 500L
            this.setRenderOverNavigationBar(requireNavigationBar)
        }
        // The sequence shows the score, then the last trick, then the settings button, each after
        // a 500 ms delay.
        val sequence = MaterialShowcaseSequence(requireActivity())
        sequence.setConfig(config)

        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(requireActivity())
                .setTarget(binding.scoreGame)
                .setContentText(R.string.game_showcase_score)
                .setDismissOnTouch(true)
                .setSequence(true)
                .setMaskColour(Color.parseColor("#99000000"))
                .build()
        )

        sequence.addSequenceItem(
            MaterialShowcaseView.Builder(requireActivity())
                .setTarget(binding.lastPlayedGame)
                .setContentText(R.string.game_showcase_last_played)
                .setDismissOnTouch(true)
                .setSequence(true)
                .setMaskColour(Color.parseColor("#99000000"))
                .build()
        )

        sequence.addSequenceItem(bottomSettingMaterialShowCase)

        sequence.start()

        // When the last step is dismissed the user is marked ready; this is the setUserReady that
        // createGameReady skips during on-boarding.
        sequence.setOnItemDismissedListener { done, b ->
            if (done == bottomSettingMaterialShowCase) {
                gameViewModel.setUserReady()
            }
        }
    }

    /**
     * If the profile screen is on top, it is popped and closeGame is retried 500 ms later.
     * Otherwise a challenge or tournament that is not a replay opens its history or detail screen.
     * Every other case pops this fragment's own destination, and falls back to home if that
     * destination is not on the back stack.
     */
    internal fun closeGame(playerKicked: Boolean) {
        val gameType = gameViewModel.getGameType()

        if (findNavController().currentDestination?.id == R.id.profileFragment) {
            findNavController().popBackStack()
            quitProfileHandler.postDelayed({
                closeGame(playerKicked)
            }, 500)
            return
        }

        if (playerKicked && gameType == GameTypeUI.CHALLENGE)
            findNavController().navigate(R.id.homeFragment)

        if (gameType == GameTypeUI.CHALLENGE && !args.replay)
            findNavController()
                .navigateSafe(
                    GameFragmentDirections
                        .actionGameFragmentToChallengeHistoryFragment(
                            opponent = args.opponent!!,
                            player = args.player!!,
                            challengeId = args.challengeId,
                            scrollToContinue = true
                        )
                )

        else if (gameType == GameTypeUI.TOURNAMENT && !args.replay)
            findNavController().navigateSafe(
                GameFragmentDirections.actionGameFragmentToTournamentDetailFragment(
                    tournamentInfo = args.tournamentInfo!!,
                    userDealPlayed = gameViewModel.getPlayingDealIndex()
                )
            )

        else {
            val success = if (this is GameReplayFragment) {
                findNavController().popBackStack(R.id.gameReplayFragment, true)
            } else {
                findNavController().popBackStack(R.id.gameFragment, true)
            }

            if (!success)
                findNavController().navigate(R.id.homeFragment)
        }
    }

    //region Life cycle

    open fun pauseGame(shouldLeave: Boolean) {
        // On-line game: in case the pause is made during a timer
        Timber.d("[GAME] App goes to pause mode")

        // Delete any update request to transform game timer in offline
        gameViewModel.cancelFreezeGameTimer()

        // Leave the game if it is still on-going
        if (shouldLeave && !gameViewModel.isGameFinished() && gameViewModel.getGameStatus() != ViewGameStatus.DESTROYED) {
            // Leaves only an unfinished game that is not already destroyed, so repeated pauses
            // send the leave once.
            gameViewModel.leaveGame()
        }

        // Mark an unfinished game as destroyed
        if (!gameViewModel.isGameFinished())
            // The connection observer restores the game only when isGameDestroyed reports true.
            gameViewModel.setGameStatus(ViewGameStatus.DESTROYED)
        resetBoardUI()
    }

    /**
     * Shared by pause, sync and matchmaking. It clears popups, cards, board state, player
     * decorations and the suit selection.
     */
    private fun resetBoardUI() {
        popupManager.closeAllPopups()
        boardManager.clearCardsFromBoard()
        boardManager.cleanBoardManager()
        decorationManager.resetAllPlayer()
        decorationManager.hideBubbles()
        selectedSuit = null
    }

    override fun onPause() {
        super.onPause()
        // Pending contract sounds are dropped before the game is left, so none plays after the
        // pause.
        distributeSoundHandler.removeCallbacksAndMessages(null)
        pauseGame(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending closeGame retry, which would otherwise use findNavController after the
        // view is gone.
        quitProfileHandler.removeCallbacksAndMessages(null)
    }

}
