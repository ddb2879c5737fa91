/*
 * Gives the sub menu screen its navigation actions. Each one forwards to the app-wide
 * NavGraphDirections action of the same name and returns that NavDirections as is. The private
 * constructor leaves the companion functions as the only way in.
 */
package com.seldalin.funbelote.presentation.ui.submenu

import androidx.navigation.NavDirections

import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/** class to store directions to go to subMenu layout */
class SubMenuFragmentDirections private constructor() {
    companion object {

        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections = NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true, so callers that give only the player pass true.
         */
        fun actionGlobalProfileFragment(
            player: PlayerUI,
            canChallenge: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

        /**
         * When callers give only helpUrl, onBoarding defaults to false and url to null.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        /**
         * forceAdmin has no default, so every caller must choose it.
         */
        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections = NavGraphDirections.actionGlobalAdminFragment(forceAdmin)

    }
}
