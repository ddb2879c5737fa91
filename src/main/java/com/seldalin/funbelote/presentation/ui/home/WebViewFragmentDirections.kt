/*
 * Exposes the navigation actions available from the web view screen. Each of its six functions
 * simply returns the NavDirections built by the matching global action in NavGraphDirections,
 * forwarding its parameters unchanged. The private constructor leaves the companion object as the
 * only way in.
 */
package com.seldalin.funbelote.presentation.ui.home

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class WebViewFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignUpFragment(): NavDirections =
            NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true here, so callers that omit it open the profile with
         * challenging allowed.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
                NavDirections = NavGraphDirections.actionGlobalProfileFragment(player,
            canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
            NavGraphDirections.actionGlobalShopFragment()

        /**
         * The defaults, onBoarding false and url null, match those in WebViewFragmentArgs, so
         * omitting them gives the fragment its help-page path.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ): NavDirections =
            NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
            NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
