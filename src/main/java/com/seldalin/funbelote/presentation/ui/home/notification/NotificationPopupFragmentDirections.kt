/*
 * Gives the popup fragment the app-wide navigation actions by forwarding each call unchanged to
 * NavGraphDirections. Each call returns a NavDirections for a NavController to navigate with. The
 * private constructor leaves the companion functions as the only way in.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class NotificationPopupFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    public
        fun
        /**
         * canChallenge is true when the caller omits it, and it is passed on as given.
         */
        actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    public
        fun
        /**
         * onBoarding defaults to false and url to null, and all three are forwarded in the same
         * order.
         */
        actionGlobalHelpFragment(
    helpUrl: HelpUrl,
    onBoarding: Boolean = false,
    url: String? = null
    ): NavDirections =
        NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
