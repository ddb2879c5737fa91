/*
 * Typed navigation entry points for the account screen, exposed only as companion functions
 * because the constructor is private. The two account-specific actions wrap their action ids in
 * ActionOnlyNavDirections, with no arguments. The global actions delegate to NavGraphDirections
 * and forward their parameters unchanged.
 */
package com.seldalin.funbelote.presentation.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_editProfileFragment)

    fun actionAccountFragmentToDisconnectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_disconnectFragment)

    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so callers that omit it allow challenging the shown player.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * Unless given, onBoarding is false and url is null; all three values are forwarded as they
     * are.
     */
    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default and must always be supplied.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
