/*
 * Shows the welcome bonus amount received as a navigation argument and, when the play button is
 * pressed, asks the view model whether training is available while a fullscreen loader is shown.
 * If training is available, it creates a belote game and navigates to the game screen in
 * onboarding mode; otherwise it navigates home. A failed game creation opens an error popup whose
 * callback tries creation again.
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.main.ErrorFragment
import com.seldalin.funbelote.presentation.ui.main.PopupManager
import com.seldalin.funbelote.thousandSeparator
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeBonusFragment : Fragment(R.layout.fragment_welcome_bonus) {

    private val welcomeBonusViewModel: WelcomeBonusViewModel by viewModel()

    private val loadingHandler: LoadingHandler by lazy {
        LoadingHandler.getInstance()
    }

    private val args: WelcomeBonusFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bonus is grouped with thousandSeparator and prefixed with "+ ", so the value is
        // shown as a gain.
        requireView().findViewById<TextView>(R.id.tv_welcome_bonus_value).text =
            "+ ${args.bonus.thousandSeparator()}"
        requireView().findViewById<MediumButtonView>(R.id.bt_welcome_bonus_play)
            .setOnClickListener {
                welcomeBonusViewModel.checkTrainingAvailable()
                loadingHandler.showFullscreenLoading()
            }

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again when it is recreated.
        welcomeBonusViewModel.gameCreatedLiveData.observe(viewLifecycleOwner) {
            // The created game is wrapped in a single-element array and passed with a GameInfo
            // built from zeros and null, with onBoarding set to true.
            findNavController().navigateSafe(
                WelcomeBonusFragmentDirections.actionWelcomeBonusFragmentToGameFragment(
                    arrayOf(it),
                    GameInfo(0, 0, 0, null),
                    onBoarding = true
                )
            )
        }

        welcomeBonusViewModel.creationErrorLiveData.observe(viewLifecycleOwner) {
            // The lambda given to launchPopup calls launchGame, so the popup leads back into the
            // same createGame request.
            PopupManager.launchPopup(
                ErrorFragment.getInstance(
                    null,
                    false,
                    getString(R.string.game_creation_error)
                ),
                childFragmentManager
            ) { launchGame() }
        }

        welcomeBonusViewModel.trainingAvailableLiveData.observe(viewLifecycleOwner) {
            // A true value starts game creation, and a false value skips the game and goes to the
            // home screen.
            if (it) launchGame()
            else findNavController()
                .navigateSafe(WelcomeBonusFragmentDirections.actionWelcomeBonusFragmentToHomeFragment())
        }
    }

    /**
     * Both the training-available path and the error-popup retry call this method, so they request
     * the same game.
     */
    private fun launchGame() {
        welcomeBonusViewModel.createGame(1, GameMode.BELOTE)
    }
}
