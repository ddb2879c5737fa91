/*
 * Exposes the navigation graph's global actions under the shop's own directions type, so shop code
 * can build NavDirections without referencing the graph class. Each function forwards its
 * arguments unchanged to the NavGraphDirections function of the same name, and the private
 * constructor leaves the companion functions as the only entry point.
 */
package com.seldalin.funbelote.presentation.ui.shop

import androidx.navigation.NavDirections

import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class ShopFragmentDirections private constructor() {

    companion object {
        fun actionGlobalSignUpFragment(): NavDirections =
            NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * When not passed, canChallenge is true.
         */
        fun actionGlobalProfileFragment(
            player: PlayerUI,
            canChallenge: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
            NavGraphDirections.actionGlobalShopFragment()

        /**
         * Unless given, onBoarding is false and url is null.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url : String? = null
        ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        /**
         * forceAdmin has no default value, so every caller must choose it.
         */
        fun actionGlobalAdminFragment(
            forceAdmin: Boolean
        ): NavDirections = NavGraphDirections.actionGlobalAdminFragment(forceAdmin)

    }
}
