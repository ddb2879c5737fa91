/*
 * Exposes the navigation graph's global actions so this screen can navigate to sign-up,
 * save-progression, profile, shop, help and admin. Each function only forwards its arguments to
 * NavGraphDirections and returns the NavDirections it builds.
 */
package com.seldalin.funbelote.presentation.ui.gift

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class LuckyWheelFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignUpFragment(): NavDirections =
                NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
                NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * When a caller omits canChallenge, the default of true is filled in here before
         * forwarding.
         */
        fun actionGlobalProfileFragment(
            player: PlayerUI,
            canChallenge: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
                NavGraphDirections.actionGlobalShopFragment()

        /**
         * The defaults onBoarding = false and url = null are filled in here, so callers can pass
         * only helpUrl.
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
