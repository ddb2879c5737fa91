/*
 * Exposes each global navigation action of the app graph for this dialog, with every function
 * delegating to NavGraphDirections using the same arguments. The private constructor leaves only
 * the companion functions usable.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class NotificationHappyHourFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true here and is passed through unchanged.
     */
    public fun actionGlobalProfileFragment(
      player: PlayerUI,
      canChallenge: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    /**
     * Only helpUrl is required; onBoarding defaults to false and url to null.
     */
    public fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so every caller must pass it.
     */
    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
