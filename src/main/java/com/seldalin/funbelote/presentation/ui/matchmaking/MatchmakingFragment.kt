/*
 * Shows a matchmaking dialog with four player slots and drives it from the events of
 * MatchmakingViewModel until a game is created, recovered, refused or cancelled. onCreate
 * subscribes to matchmaking events. onViewCreated reads the arguments, fills the slots, attaches
 * one observer per LiveData and then starts the recovery check, latency tracking and a
 * non-cancellable fullscreen loading. The two flags isMatchmakingCanceled and isMatchmakingReady
 * are shared by the observers and onPause, so that leaving the screen stops the search only while
 * it is still running. onDestroyView clears both delayed handlers and hides the loading.
 */
package com.seldalin.funbelote.presentation.ui.matchmaking

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.EventConnectionStatus
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import com.seldalin.funbelote.presentation.ui.game.decoration.PlayerView
import com.seldalin.funbelote.presentation.ui.level.multiplayer.NoCoinsFragment
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.MainViewModel
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.show
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchmakingFragment : ImmersiveDialogFragment(R.layout.fragment_matchmaking) {
  private val matchmakingViewModel: MatchmakingViewModel by viewModel()
  private val mainViewModel: MainViewModel by sharedViewModel()

  /**
   * Set when the dialog closes through no coins, a game error, unsubscribe or onPause, so that
   * onPause never calls stopMatchmaking a second time.
   */
  private var isMatchmakingCanceled = false
  /**
   * Set once gameReady arrives. It stops the 15-second subtitle from replacing the starting text
   * and stops onPause from cancelling a match that is already being built.
   */
  private var isMatchmakingReady = false

  private val createGameHandler = Handler(Looper.getMainLooper())
  /**
   * Resolved against the parent fragment only when first read, which happens only when
   * fromGameTable is true.
   */
  private val gameViewModel: GameViewModel by lazy { requireParentFragment().getViewModel() }
  private val loadingHandler: LoadingHandler by lazy { LoadingHandler.getInstance() }
  private val extendedHandler = Handler(Looper.getMainLooper())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs once per fragment instance, while the observers below are attached again for each new
    // view.
    matchmakingViewModel.subscribeToMatchmakingEvent()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // The `!!` makes a missing argument throw here, so the fragment must be built through start().
    val gameInfo = requireArguments().getParcelable<GameInfo>(ARG_GAME_INFO)!!
    val gameType = requireArguments().getParcelable<GameTypeUI>(ARG_GAME_TYPE)!!
    val fromGameTable = requireArguments().getBoolean(ARG_FROM_TABLE)

    requireView().findViewById<PlayerView>(R.id.player_matchmaking_user).setPlayerColor(PlayerView.PlayerColor.BLUE)
    requireView().findViewById<PlayerView>(R.id.player_matchmaking_teammate).setPlayerColor(PlayerView.PlayerColor.BLUE)

    requireView().findViewById<PlayerView>(R.id.player_matchmaking_user).setPlayerInfo(matchmakingViewModel.getUser())
    requireView().findViewById<PlayerView>(R.id.player_matchmaking_teammate).setPlayerSearch()

    requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).setPlayerSearch()
    requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_2).setPlayerSearch()

    // After 15000 ms with no ready game, the subtitle switches to the extended-wait text.
    // onDestroyView removes this callback if the view goes first.
    extendedHandler.postDelayed(
      {
        if (!isMatchmakingReady) {
          requireView().findViewById<TextView>(R.id.tv_matchmaking_subtitle).text = getString(R.string.matchmaking_state_extended)
        }
      },
      15000L,
    )

    requireView().findViewById<MediumButtonView>(R.id.bt_matchmaking_cancel).setOnClickListener {
      matchmakingViewModel.stopMatchmaking()
    }

    mainViewModel.connectionChangeLiveData.observe(viewLifecycleOwner) {
      if (it == EventConnectionStatus.DISCONNECTED) {
        dismissAllowingStateLoss()
      }
    }

    matchmakingViewModel.playerFoundLiveData.observe(viewLifecycleOwner) {
      addPlayerToMatchmaking(it)
    }

    matchmakingViewModel.playerRemovedLiveData.observe(viewLifecycleOwner) {
      // The removed player's id is compared with each slot in order, and the first slot that
      // matches goes back to searching. An empty slot gives null, and an id that matches no slot
      // changes nothing.
      when (it.id) {
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_user).playerData?.id -> {
          requireView().findViewById<PlayerView>(R.id.player_matchmaking_user).setPlayerSearch()
        }
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_teammate).playerData?.id -> {
          requireView().findViewById<PlayerView>(R.id.player_matchmaking_teammate).setPlayerSearch()
        }
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).playerData?.id -> {
          requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).setPlayerSearch()
        }
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_2).playerData?.id -> {
          requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_2).setPlayerSearch()
        }
        else -> {}
      }
    }

    // Clears the teammate but keeps an opponent who is still in the new list, so the equality
    // check in addPlayerToMatchmaking puts them back in the same slot. For example, if opponent_1
    // holds A and the list is [B, A], B goes to opponent_2 and A stays in opponent_1.
    matchmakingViewModel.resetPlayerFoundLiveData.observe(viewLifecycleOwner) {
      requireView().findViewById<MediumButtonView>(R.id.bt_matchmaking_cancel).disable()
      requireView().findViewById<PlayerView>(R.id.player_matchmaking_teammate).clearPlayerData()
      if (!it.contains(requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).playerData)) {
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).clearPlayerData()
      }
      if (!it.contains(requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_2).playerData)) {
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_2).clearPlayerData()
      }
      it.forEach { player ->
        addPlayerToMatchmaking(player)
      }
    }

    matchmakingViewModel.gameReadyLiveData.observe(viewLifecycleOwner) {
      isMatchmakingReady = true
      requireView().findViewById<TextView>(R.id.tv_matchmaking_subtitle).text = getString(R.string.matchmaking_state_starting)
      // Waits 2000 ms, showing the starting text, before asking for the game, with the pair's
      // first value turned into a Long. onDestroyView cancels this if the view goes first.
      createGameHandler.postDelayed(
        {
          matchmakingViewModel.createGame(it.first.toLong(), it.second, gameInfo)
        },
        2000L,
      )
    }

    matchmakingViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
      // The dialog closes first. From the table, the game restarts in the parent's GameViewModel.
      // Otherwise it navigates to gameFragment with gameData wrapped in a one-element array.
      dismiss()
      if (fromGameTable) {
        gameViewModel.startNewGame(it.gameData, it.gameInfo)
      } else {
        findNavController().navigate(
          R.id.gameFragment,
          bundleOf(
            "gameData" to arrayOf(it.gameData),
            "gameInfo" to it.gameInfo,
          ),
        )
      }
    }

    matchmakingViewModel.noEnoughCoinsLiveData.observe(viewLifecycleOwner) {
      // Marking the search as canceled before dismiss keeps onPause from calling stopMatchmaking
      // again.
      isMatchmakingCanceled = true
      dismiss()
      NoCoinsFragment.start(
        shouldQuitOnNo = false,
      ).show(requireParentFragment().childFragmentManager, null)
    }

    matchmakingViewModel.gameErrorLiveData.observe(viewLifecycleOwner) {
      val message = getString(R.string.game_creation_error)
      isMatchmakingCanceled = true
      dismiss()
      PopupManager.launchPopup(
        ErrorFragment.getInstance(null, false, message),
        parentFragmentManager,
      )
      // The loading shown at the end of onViewCreated would otherwise stay up after this error.
      loadingHandler.hideLoading()
    }

    matchmakingViewModel.unsubscribedLiveData.observe(viewLifecycleOwner) {
      isMatchmakingCanceled = true
      if (fromGameTable) {
        gameViewModel.cancelMatchmaking()
      }
      dismiss()
    }

    matchmakingViewModel.gameRecoveryLiveData.observe(viewLifecycleOwner) {
      // The recovery screen opens 200 ms after the dismiss on its own Handler, which onDestroyView
      // does not clear.
      Handler(Looper.getMainLooper()).postDelayed(
        {
          mainViewModel.openGameRecovery(gameRecovery = it)
        },
        200,
      )
      dismiss()
    }

    matchmakingViewModel.gameStartedLiveData.observe(viewLifecycleOwner) {
      // The matchmaking content appears, and the fullscreen loading ends, only once this event
      // arrives.
      requireView().findViewById<View>(R.id.cl_matchmaking).show()
      loadingHandler.hideLoading()
    }

    matchmakingViewModel.matchmakingKickLiveData.observe(viewLifecycleOwner) { kickReason ->
      val reason = ErrorFragment.getInstance(null, false, getString(kickReason.textRes), false, true)
      // The kick popup is shown on this dialog's child manager, and the dialog closes when the
      // popup is popped.
      PopupManager.launchPopup(reason, childFragmentManager, onPop = {
        dismiss()
      })
    }

    // Starts only after every observer above is attached. The loading stays until gameStarted,
    // gameError or onDestroyView hides it.
    matchmakingViewModel.checkGameRecovery(gameType = gameType, gameInfo = gameInfo)
    matchmakingViewModel.subscribeToLatency()
    loadingHandler.showFullscreenLoading(isCancellable = false)
  }

  /**
   * Chooses a slot by role. A player who is neither user nor teammate goes to opponent_1 when it
   * is empty or already holds an equal player, and goes to opponent_2 otherwise. So a third
   * distinct opponent replaces whoever is in opponent_2.
   */
  private fun addPlayerToMatchmaking(player: PlayerUI) {
    when {
      player.isUser -> {
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_user).setPlayerInfo(player)
      }

      player.isTeammate -> {
        requireView().findViewById<PlayerView>(R.id.player_matchmaking_teammate).setPlayerInfo(player)
      }

      else -> {
        when {
          requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).playerData == null ||
            requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).playerData == player ->
          {
            requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_1).setPlayerInfo(player)
          }

          else -> {
            requireView().findViewById<PlayerView>(R.id.player_matchmaking_opponent_2).setPlayerInfo(player)
          }
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Leaving the screen during the search stops matchmaking once. It does nothing after a cancel
    // or once the game is ready.
    if (!isMatchmakingCanceled && !isMatchmakingReady) {
      isMatchmakingCanceled = true
      matchmakingViewModel.stopMatchmaking()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops pending delayed callbacks so that none of them calls requireView after the view is
    // gone.
    extendedHandler.removeCallbacksAndMessages(null)
    createGameHandler.removeCallbacksAndMessages(null)
    loadingHandler.hideLoading()
  }

  companion object {
    private const val ARG_GAME_TYPE = "gameType"
    private const val ARG_GAME_INFO = "gameInfo"
    private const val ARG_FROM_TABLE = "fromGameTable"

    /**
     * Packs the three values into the arguments that onViewCreated reads back with the same keys.
     */
    fun start(
      gameType: GameTypeUI,
      gameInfo: GameInfo,
      fromGameTable: Boolean,
    ) = MatchmakingFragment().apply {
      arguments = bundleOf(ARG_GAME_TYPE to gameType, ARG_GAME_INFO to gameInfo, ARG_FROM_TABLE to fromGameTable)
    }
  }
}
