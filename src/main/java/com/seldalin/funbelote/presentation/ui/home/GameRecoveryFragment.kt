/*
 * Shows a dialog offering to resume or abandon a game passed in as a GameRecoveryUI argument. Both
 * buttons hand that game to the view model, and the result comes back through one of three
 * LiveData streams. Success navigates to the game screen with the recovered data and dismisses the
 * dialog. An error shows a toast before dismissing, and giving up only dismisses.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameRecoveryUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView

import org.koin.androidx.viewmodel.ext.android.viewModel

class GameRecoveryFragment: ImmersiveDialogFragment(R.layout.fragment_game_recovery) {
    private val gameRecoveryViewModel: GameRecoveryViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no arguments or lacks this key, so it has to be created
        // through start().
        val game = requireArguments().getParcelable<GameRecoveryUI>(ARG_GAME_RECOVERY)!!
        requireView().findViewById<MediumButtonView>(R.id.bt_game_recovery_get).setOnClickListener {
            gameRecoveryViewModel.recoverGame(game)
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_game_recovery_no).setOnClickListener {
            gameRecoveryViewModel.quitGame(game)
        }

        // Observers are tied to viewLifecycleOwner, so they stop receiving once the dialog's view
        // is destroyed.
        gameRecoveryViewModel.recoverySuccessLiveData.observe(viewLifecycleOwner){
            // gameData is passed wrapped in a one-element array, with gameInfo as a separate
            // entry.
            findNavController().navigate(R.id.gameFragment, bundleOf(
                "gameData" to arrayOf(it.gameData),
                "gameInfo" to it.gameInfo))
            dismiss()
        }

        gameRecoveryViewModel.recoveryErrorLiveData.observe(viewLifecycleOwner){
            Toast.makeText(context, R.string.game_not_exist_anymore, Toast.LENGTH_LONG).show()
            dismiss()
        }

        gameRecoveryViewModel.gameGiveUpLiveData.observe(viewLifecycleOwner){
            dismiss()
        }
    }

    companion object {
        private const val ARG_GAME_RECOVERY = "ARG_GAME_RECOVERY"

        /**
         * Stores the game under ARG_GAME_RECOVERY, the same key onViewCreated reads back.
         */
        fun start(gameRecovery: GameRecoveryUI): GameRecoveryFragment =
            GameRecoveryFragment().apply {
                arguments = bundleOf(ARG_GAME_RECOVERY to gameRecovery)
            }
    }
}
