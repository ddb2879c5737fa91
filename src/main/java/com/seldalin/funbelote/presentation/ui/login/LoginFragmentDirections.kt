/*
 * Builds the navigation directions that lead away from the login screen. There is a local action
 * to home that can carry a moderation notification, and an argument-free local action to the
 * forgotten-password screen. The global actions are passed straight through to NavGraphDirections.
 * Callers only ever get NavDirections back, so the class that carries the argument stays private
 * behind the companion factories.
 */
package com.seldalin.funbelote.presentation.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  /**
   * Pairs the home action ID with an optional notification. Because it is a data class, two
   * instances holding equal notifications compare equal.
   */
  private data class ActionLoginFragmentToHomeFragment(
    val moderationNotification: NotificationUI? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_loginFragment_to_homeFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Chooses the Bundle call by checking at run time which interface NotificationUI
        // implements, trying Parcelable first. If it implements neither, the bundle comes back
        // without the moderationNotification key. A null notification is still stored under the
        // key.
        if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java)) {
          result.putParcelable("moderationNotification", this.moderationNotification as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
          result.putSerializable("moderationNotification", this.moderationNotification as
              Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * The notification defaults to null, so home can be reached with no argument.
     */
    public fun actionLoginFragmentToHomeFragment(moderationNotification: NotificationUI? = null):
        NavDirections = ActionLoginFragmentToHomeFragment(moderationNotification)

    public fun actionLoginFragmentToForgottenPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgottenPasswordFragment)

    /**
     * Each global action below forwards to NavGraphDirections and keeps its parameters and
     * defaults unchanged.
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
