/*
 * Exposes the navigation graph's global actions for use from AdminFragment. Each function passes
 * its arguments straight to the matching NavGraphDirections function, and the private constructor
 * means callers use only the companion functions.
 */
package com.seldalin.funbelote.presentation.ui.admin

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class AdminFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true when the caller omits it.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections
        = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * By default onBoarding is false and url is null, so only helpUrl has to be supplied.
     */
    fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? =
        null): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default here, which matches AdminFragmentArgs.fromBundle treating it as
     * required.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
