/*
 * Builds the NavDirections that the save-progression dialog navigates with. It has one action of
 * its own, to login, which takes no arguments. The other functions are global actions that pass
 * their arguments unchanged to NavGraphDirections. The private constructor leaves the companion
 * functions as the only entry point.
 */
package com.seldalin.funbelote.presentation.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class SaveProgressionFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
     */
    fun actionSaveProgressionDialogFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_saveProgressionDialogFragment_to_loginFragment)

    fun actionGlobalSignUpFragment() = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment() = NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true) =
        NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment() = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? =
        null) = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean) =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
