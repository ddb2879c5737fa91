/*
 * Supplies the navigation directions available from the forgotten-password screen. There is one
 * argument-free action to its validation screen, plus global actions that forward to
 * NavGraphDirections unchanged, matching those offered from the login screen.
 */
package com.seldalin.funbelote.presentation.ui.login.forgotten

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class ForgottenPasswordFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, so the validation screen receives nothing about the submitted email.
     */
    public fun actionForgottenPasswordFragmentToForgottenPasswordValidationFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_forgottenPasswordFragment_to_forgottenPasswordValidationFragment)

    /**
     * These forwarders keep the same defaults as the login screen's set, such as canChallenge true
     * and onBoarding false, so navigation from here behaves the same way.
     */
    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    public fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    public fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
