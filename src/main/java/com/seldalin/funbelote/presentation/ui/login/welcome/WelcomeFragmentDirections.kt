/*
 * Builds the navigation actions that lead away from the welcome screen. The login action carries
 * no arguments. The welcome bonus action carries an Int, packed into a Bundle under "bonus". The
 * global actions are forwarded unchanged to NavGraphDirections, so callers can reach them through
 * this class.
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class WelcomeFragmentDirections private constructor() {
  /**
   * Private, so instances come only from actionWelcomeFragmentToWelcomeBonusFragment. Being a data
   * class, two instances are equal when their bonus is equal.
   */
  private data class ActionWelcomeFragmentToWelcomeBonusFragment(
    val bonus: Int,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_welcomeFragment_to_welcomeBonusFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The bonus is always written, so a bonus of 0 arrives as an explicit 0 rather than as a
        // missing key.
        result.putInt("bonus", this.bonus)
        return result
      }
  }

  companion object {
    fun actionWelcomeFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_loginFragment)

    fun actionWelcomeFragmentToWelcomeBonusFragment(bonus: Int): NavDirections =
        ActionWelcomeFragmentToWelcomeBonusFragment(bonus)

    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections
        = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * Only helpUrl is required; onBoarding and url default to false and null before they are
     * passed on.
     */
    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
