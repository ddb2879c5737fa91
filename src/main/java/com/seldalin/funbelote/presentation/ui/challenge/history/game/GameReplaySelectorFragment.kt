/*
 * Shows a dialog where the user picks whose game in a challenge to replay: their own or the
 * opponent's. A tap on either side asks the view model for that side's replay and shows a
 * fullscreen loader. When createReplayLiveData emits, the fragment navigates to the replay screen.
 * The result's first value goes there as an array and its second value is passed alongside it. The
 * close button pops this dialog off the back stack.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameReplaySelectorFragment :
    ImmersiveDialogFragment(R.layout.fragment_game_replay_selector, true) {

    private val gameReplaySelectorViewModel: GameReplaySelectorViewModel by viewModel()
    /**
     * The instance is fetched lazily, so the first access happens on the first replay tap.
     */
    private val loadingHandler by lazy { LoadingHandler.getInstance() }

    private val args: GameReplaySelectorFragmentArgs by navArgs()

    /**
     * Avatars and names come straight from the navigation arguments, so this screen makes no
     * request until one side is tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.player.showAvatar(
            requireContext(),
            requireView().findViewById(R.id.avatar_game_replay_player)
        )
        args.opponent.showAvatar(
            requireContext(),
            requireView().findViewById(R.id.avatar_game_replay_opponent)
        )
        requireView().findViewById<TextView>(R.id.tv_game_replay_name_player).text =
            args.player.displayName
        requireView().findViewById<TextView>(R.id.tv_game_replay_name_opponent).text =
            args.opponent.displayName

        requireView().findViewById<View>(R.id.view_game_replay_selector_player)
            .setOnClickListener {
                // dealId is null whenever dealHistoryCell or its playerHistory is null, so the
                // request is then made without a deal id.
                gameReplaySelectorViewModel.getGameReplay(
                    gameId = args.gameIdPlayer,
                    dealId = args.dealHistoryCell?.playerHistory?.id,
                    playerId = args.player.id,
                    challengeDetail = args.challengeDetail,
                    gameType = args.gameType
                )
                loadingHandler.showFullscreenLoading()
            }
        requireView().findViewById<View>(R.id.view_game_replay_selector_opponent)
            .setOnClickListener {
                // Same request as the player side, but it uses the opponent's game id, the
                // opponent's deal history id and the opponent's player id.
                gameReplaySelectorViewModel.getGameReplay(
                    gameId = args.gameIdOpponent,
                    dealId = args.dealHistoryCell?.opponentHistory?.id,
                    playerId = args.opponent.id,
                    challengeDetail = args.challengeDetail,
                    gameType = args.gameType
                )
                loadingHandler.showFullscreenLoading()
            }

        requireView().findViewById<ImageButton>(R.id.ib_game_replay_close).setOnClickListener {
            findNavController().popBackStack()
        }

        // The observer is bound to viewLifecycleOwner, so it stops receiving results once this
        // dialog's view is destroyed.
        gameReplaySelectorViewModel.createReplayLiveData.observe(viewLifecycleOwner) { result ->
            findNavController().navigateSafe(
                GameReplaySelectorFragmentDirections.actionGameReplaySelectorFragmentToGameReplayFragment(
                    result.first.toTypedArray(),
                    result.second,
                    true,
                    false
                )
            )
        }
    }
}
