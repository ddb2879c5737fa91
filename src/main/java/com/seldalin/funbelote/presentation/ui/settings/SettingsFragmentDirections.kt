/*
 * Gathers the global navigation actions that can be reached from the settings screen. Each one
 * delegates to NavGraphDirections with the same parameters and defaults. The private constructor
 * leaves the companion functions as the only entry points.
 */
package com.seldalin.funbelote.presentation.ui.settings

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true when the caller omits it.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
            NavGraphDirections.actionGlobalProfileFragment(player,canChallenge)

        fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

        /**
         * Callers that pass only helpUrl get onBoarding false and a null url, which is how
         * GeneralSettingsFragment uses it.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
            NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
