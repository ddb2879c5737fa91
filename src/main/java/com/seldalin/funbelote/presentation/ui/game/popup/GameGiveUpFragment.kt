/*
 * Asks the user to confirm giving up the game. Yes calls giveUpGame on the parent fragment's view
 * model and dismisses, while No only dismisses.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GameGiveUpFragment : ImmersiveDialogFragment(R.layout.fragment_game_give_up, cancelable = true) {

    /**
     * Resolved lazily from the parent fragment, so the parent is first required when the yes
     * button is clicked. The fragment shares the parent's view model instance instead of creating
     * its own.
     */
    private val gameViewModel by lazy {
        requireParentFragment().getViewModel<GameViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.bt_game_give_up_yes).setOnClickListener {
            gameViewModel.giveUpGame()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.bt_game_give_up_no).setOnClickListener {
            dismiss()
        }
    }
}
