/*
 * Gives the referral screen its global navigation actions by forwarding each one to
 * NavGraphDirections with the same arguments. The private constructor leaves the companion
 * functions as the only entry point.
 */
package com.seldalin.funbelote.presentation.ui.friends.referral

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class ReferralFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true when the caller gives no value.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    /**
     * Only helpUrl is required; onBoarding defaults to false and url to null before both are
     * passed through.
     */
    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so every caller must choose it.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
