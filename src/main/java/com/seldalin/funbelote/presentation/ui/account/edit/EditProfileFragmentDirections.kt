/*
 * Gives the edit profile screen its navigation actions, each one forwarding to the matching global
 * action in NavGraphDirections with the same arguments. The private constructor leaves only the
 * companion functions, so callers use it as a static entry point.
 */
package com.seldalin.funbelote.presentation.ui.account.edit

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * Unless the caller says otherwise, the opened profile allows challenging the shown player.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
