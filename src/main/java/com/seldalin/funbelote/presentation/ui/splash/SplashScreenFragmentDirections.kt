/*
 * Builds the navigation actions that leave the splash screen, each as a NavDirections holding an
 * action id and a Bundle of arguments. The two local actions carry an optional moderation notice
 * to home or a referrer id to welcome. The remaining factories forward to NavGraphDirections so
 * that global destinations can be reached from here.
 */
package com.seldalin.funbelote.presentation.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

/**
 * The private constructor allows no instances; every action is created through the companion
 * object.
 */
class SplashScreenFragmentDirections private constructor() {
  private data class ActionSplashScreenFragmentToHomeFragment(
    public val moderationNotification: NotificationUI? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_splashScreenFragment_to_homeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method from NotificationUI's type at run time, so each cast runs only
        // in the branch whose check holds. A null notice is still stored under the key.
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

  private data class ActionSplashScreenFragmentToWelcomeFragment(
    public val referrerId: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_splashScreenFragment_to_welcomeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null referrerId is stored as a null string under the key.
        result.putString("referrerId", this.referrerId)
        return result
      }
  }

  public companion object {
    /**
     * With no argument, the home screen receives a null notice.
     */
    public fun actionSplashScreenFragmentToHomeFragment(moderationNotification: NotificationUI? =
        null): NavDirections = ActionSplashScreenFragmentToHomeFragment(moderationNotification)

    public fun actionSplashScreenFragmentToWelcomeFragment(referrerId: String? = null): NavDirections
        = ActionSplashScreenFragmentToWelcomeFragment(referrerId)

    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so callers that leave it out show the profile with
     * challenging allowed.
     */
    public fun actionGlobalProfileFragment(
      player: PlayerUI,
      canChallenge: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    /**
     * onBoarding defaults to false and url to null.
     */
    public fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
