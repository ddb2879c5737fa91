/*
 * Exposes app-wide navigation actions from the forgotten-password validation screen. Each function
 * forwards to the matching NavGraphDirections factory and returns its NavDirections, with the same
 * defaults: canChallenge true, onBoarding false and url null. The private constructor leaves the
 * companion functions as the only way in.
 */
package com.seldalin.funbelote.presentation.ui.login.forgotten

import androidx.navigation.NavDirections

import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class ForgottenPasswordValidationFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections
        = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so every caller must pass it.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
