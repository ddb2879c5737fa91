/*
 * Builds the NavDirections objects used to leave the sign-up confirmation screen. Only the home
 * action carries data: an optional NotificationUI that a private data class puts into a Bundle
 * when getArguments is called. Every other function forwards to the matching global action in
 * NavGraphDirections.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

class SignUpConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun
        /**
         * moderationNotification defaults to null, which is how SignUpConfirmationFragment calls
         * it.
         */
        actionSignUpConfirmationFragmentToHomeFragment(moderationNotification: NotificationUI? =
        null): NavDirections =
        ActionSignUpConfirmationFragmentToHomeFragment(moderationNotification)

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
        url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }

  /**
   * The default null lets the data class be built without a notification. Equality depends only on
   * this one field.
   */
  private data class ActionSignUpConfirmationFragmentToHomeFragment(
    public val moderationNotification: NotificationUI? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_signUpConfirmationFragment_to_homeFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Unlike the sign-up 2 directions, there is no throwing branch here. If NotificationUI
      // implements neither interface, the Bundle comes back without a "moderationNotification"
      // key.
      if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java)) {
        // The cast is to a nullable Parcelable, so a null notification is stored as a null value
        // under the key instead of failing the cast.
        result.putParcelable("moderationNotification",
            this.moderationNotification as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
        result.putSerializable("moderationNotification",
            this.moderationNotification as Serializable?)
      }
      return result
    }
  }
}
