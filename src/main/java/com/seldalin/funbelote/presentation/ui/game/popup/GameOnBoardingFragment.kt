/*
 * Shows the game's onboarding popup and wires up its three choices. Pass gives up the current game
 * and closes the popup. Discover records the tutorial start, opens the showcase, then closes.
 * Rules opens the rules help page in onboarding mode and leaves the popup open behind it.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.underline
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.game.GameFragmentDirections

/**
 * Passing false means this popup never shifts the card stack by its height.
 */
class GameOnBoardingFragment : GamePopupFragment(R.layout.fragment_game_on_boarding, false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_game_on_boarding_pass).let { pass ->
            pass.underline()
            pass.setOnClickListener {
                gameViewModel.giveUpGame()
                close()
            }
        }

        requireView().findViewById<MediumButtonView>(R.id.bt_game_on_boarding_discover).setOnClickListener {
            gameViewModel.trackTutorialStarted()
            gameViewModel.openShowcase()
            close()
        }

        requireView().findViewById<MediumButtonView>(R.id.bt_game_on_boarding_rules).setOnClickListener {
            // The true argument sets onBoarding for the help screen; close() is not called, so the
            // popup is still there on return.
            findNavController().navigateSafe(GameFragmentDirections.actionGlobalHelpFragment(HelpUrl.RULES, true))
        }
    }
}
