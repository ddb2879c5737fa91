/*
 * Builds the NavDirections used from the disconnect dialog. A private data class carries the
 * optional referrerId for the welcome action. The companion returns it only as NavDirections,
 * alongside global actions that pass their arguments straight to NavGraphDirections.
 */
package com.seldalin.funbelote.presentation.ui.account.disconnect

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class DisconnectFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same referrerId compare equal.
   */
  private data class ActionDisconnectFragmentToWelcomeFragment(
    val referrerId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_disconnectFragment_to_welcomeFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key is always written, even when referrerId is null, so the destination receives an
        // explicit null under "referrerId".
        result.putString("referrerId", this.referrerId)
         return result
      }
  }

  companion object {
    fun actionDisconnectFragmentToWelcomeFragment(referrerId: String? = null): NavDirections =
        ActionDisconnectFragmentToWelcomeFragment(referrerId)

    fun actionGlobalSignUpFragment() = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment() =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true) =
        NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment() = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ) = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean) =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
