/*
 * Shows the in-game settings panel: a close button, a quit button, a bug button, and the table and
 * sound settings fragments. The quit button's label and action depend on the game type.
 * gameViewModel belongs to the parent fragment and is shared with the game screen, while
 * settingsViewModel belongs to this fragment. Settings are requested in onCreate, and each value
 * that settingsLiveData emits makes gameViewModel call getSettings again.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.game.GameViewModel
import com.seldalin.funbelote.presentation.ui.settings.SettingsViewModel
import com.seldalin.funbelote.presentation.ui.settings.SoundSettingsFragment
import com.seldalin.funbelote.presentation.ui.settings.TableSettingsFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GameSettingsFragment : Fragment(R.layout.fragment_game_settings) {

    /**
     * Lazy, so requireParentFragment runs only on first use, after attachment; the view model is
     * scoped to the parent fragment.
     */
    private val gameViewModel by lazy { requireParentFragment().getViewModel<GameViewModel>() }
    /**
     * NONE skips synchronization, which assumes all access stays on the main thread.
     */
    private val settingsViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SettingsViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsViewModel.getSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation; the quit listener below uses this captured value.
        val gameType = gameViewModel.getGameType()
        requireView().findViewById<ImageButton>(R.id.ib_game_settings_close).setOnClickListener {
            gameViewModel.closeBottomMenu()
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_game_settings_quit).setOnClickListener {
            // Challenge and tournament games leave and close at once; every other type first shows
            // the give-up confirmation.
            if ((gameType == GameTypeUI.CHALLENGE) or (gameType == GameTypeUI.TOURNAMENT)) {
                gameViewModel.leaveGame()
                gameViewModel.closeGame()
            } else {
                gameViewModel.showGaveUpConfirmation()
            }
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_game_settings_bug).setOnClickListener {
            gameViewModel.getJsonGame()
        }

        // Each view creation puts new instances into both containers, replacing whatever fragment
        // a container held.
        childFragmentManager.beginTransaction()
            .replace(R.id.container_game_settings_table, TableSettingsFragment.start(true))
            .commit()

        childFragmentManager.beginTransaction()
            .replace(R.id.container_game_settings_sound, SoundSettingsFragment.start(true))
            .commit()


        // Quit Button
        if ((gameType == GameTypeUI.CHALLENGE) or (gameType == GameTypeUI.TOURNAMENT)) {
            // The label follows the same challenge-or-tournament rule as the click action above.
            requireView().findViewById<MediumButtonView>(R.id.bt_game_settings_quit).setButtonText(getString(R.string.game_quit_table_challenge))
        } else {
            requireView().findViewById<MediumButtonView>(R.id.bt_game_settings_quit).setButtonText(getString(R.string.game_quit_table))
        }

        // Observe settings
        settingsViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            // The emitted value is ignored; observing through viewLifecycleOwner stops these calls
            // once the view is destroyed.
            gameViewModel.getSettings()
        }
    }

}
