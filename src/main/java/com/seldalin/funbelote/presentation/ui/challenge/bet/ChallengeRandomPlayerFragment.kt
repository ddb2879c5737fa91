/*
 * Shows a dialog that names the opponent found for a challenge. Two seconds later it asks its view
 * model to create the challenge game, and when the game arrives it closes itself and navigates
 * from the challenge screen to the game screen. Callers build it through start, which packs the
 * opponent, game mode and challenge detail into arguments that onViewCreated reads back. The view
 * model's gameCreatedLiveData is the only route from game creation back to this fragment.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.challenge.ChallengeFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChallengeRandomPlayerFragment : ImmersiveDialogFragment(R.layout.fragment_challenge_random_player) {

    companion object {

        private const val ARG_OPPONENT = "ARG_OPPONENT"
        private const val ARG_GAME_MODE = "ARG_GAME_MODE"
        private const val ARG_CHALLENGE_DETAIL = "ARG_CHALLENGE_DETAIL"

        /**
         * The values are stored under the same keys that onViewCreated reads, and each is read
         * back with getParcelable.
         */
        fun start(
            opponent: PlayerUI,
            gameMode: GameModeUI,
            challengeDetail: ChallengeDetailUI
        ) = ChallengeRandomPlayerFragment().apply {
            arguments = bundleOf(
                ARG_OPPONENT to opponent,
                ARG_GAME_MODE to gameMode,
                ARG_CHALLENGE_DETAIL to challengeDetail
            )
        }

    }

    private val challengeRandomPlayerViewModel: ChallengeRandomPlayerViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument is force-unwrapped, so showing this fragment without its three arguments
        // throws here.
        val player = requireArguments().getParcelable<PlayerUI>(ARG_OPPONENT)!!
        val gameModeUI = requireArguments().getParcelable<GameModeUI>(ARG_GAME_MODE)!!
        val detailUI = requireArguments().getParcelable<ChallengeDetailUI>(ARG_CHALLENGE_DETAIL)!!

        view.findViewById<TextView>(R.id.tv_challenge_random_player_name)
            .text = getString(R.string.challenge_player_found, player.displayName)

        // Game creation starts 2000 ms after the view is created, and the player's name stays on
        // screen until then. The posted call runs on the looper of the thread that calls
        // onViewCreated.
        Handler().postDelayed({
            challengeRandomPlayerViewModel.createChallengeGame(gameModeUI, detailUI, player)
        }, 2000)
        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle. Calling dismiss
        // before navigating closes the dialog before the game screen opens.
        challengeRandomPlayerViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) { game ->
            dismiss()
            // The single game data is wrapped in a one-element array to fit the generated
            // navigation argument.
            findNavController().navigateSafe(
                    ChallengeFragmentDirections.actionChallengeFragmentToGameFragment(
                            arrayOf(game.gameData),
                            game.gameInfo,
                            false,
                            false,
                            game.player,
                            game.opponent,
                            game.challengeId
                    )
            )
        }
    }

}
