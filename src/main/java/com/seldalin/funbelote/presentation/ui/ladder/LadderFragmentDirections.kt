package com.seldalin.funbelote.presentation.ui.ladder

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * These are the ladder screen's entry points to the graph-wide actions. Each one only forwards to
 * NavGraphDirections, so its parameters and defaults must stay in step with that class. The
 * private constructor leaves the companion functions as the only way to use it.
 */
class LadderFragmentDirections private constructor() {
  companion object {
    /**
     * @return [NavDirections] associated to the action.
     */
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    /**
     * @return [NavDirections] associated to the action.
     */
    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * @param canChallenge Default Value: true.
     * @return [NavDirections] associated to the action.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
            NavDirections = NavGraphDirections.actionGlobalProfileFragment(player,
    canChallenge)

    /**
     * @return [NavDirections] associated to the action.
     */
    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * @param onBoarding Default Value: false.
     * @param url Default Value: null.
     * @return [NavDirections] associated to the action.
     */
    fun actionGlobalHelpFragment(
        helpUrl: HelpUrl,
        onBoarding: Boolean = false,
        url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * @return [NavDirections] associated to the action.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
