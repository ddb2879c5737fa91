/*
 * Exposes the navigation graph's global actions for this screen as plain functions. Each function
 * passes its arguments unchanged to the matching NavGraphDirections call. The private constructor
 * means only the companion functions are used.
 */
package com.seldalin.funbelote.presentation.ui.friends.facebook

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class FriendsFacebookFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so callers must pass false explicitly to open the profile
     * without the challenge option.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections
        = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * onBoarding defaults to false and url to null, so only helpUrl is required.
     */
    fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? =
        null): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl,
        onBoarding, url)

    /**
     * forceAdmin has no default and must always be given.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
