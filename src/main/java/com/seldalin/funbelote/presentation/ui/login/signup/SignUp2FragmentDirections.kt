/*
 * Builds the NavDirections objects that the second sign-up screen hands to a NavController to
 * leave that screen. The confirmation action carries no arguments. The account-sync action wraps a
 * PlayerUI and a LoginUI in a private data class that turns them into a Bundle only when
 * getArguments is called. Each global action just forwards its parameters to NavGraphDirections.
 * The class cannot be instantiated, so callers go through the companion functions.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.LoginUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class SignUp2FragmentDirections private constructor() {
  public companion object {
    public fun actionSignUp2FragmentToSignUpConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUp2Fragment_to_signUpConfirmationFragment)

    /**
     * The arguments are not checked here; a type that cannot go into a Bundle fails later, inside
     * getArguments.
     */
    public fun actionSignUp2FragmentToAccountSyncFragment(prevUser: PlayerUI, login: LoginUI):
        NavDirections = ActionSignUp2FragmentToAccountSyncFragment(prevUser, login)

    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so callers that omit it open the profile with challenging
     * allowed.
     */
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
   * Being a data class, two instances holding equal prevUser and login values compare equal.
   */
  private data class ActionSignUp2FragmentToAccountSyncFragment(
    public val prevUser: PlayerUI,
    public val login: LoginUI
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_signUp2Fragment_to_accountSyncFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen from the class of PlayerUI rather than the instance, and Parcelable
      // wins if both interfaces are implemented. If neither is implemented, getArguments throws
      // UnsupportedOperationException at navigation time.
      if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        // The keys "prevUser" and "login" must match the argument names that the destination reads
        // from the Bundle.
        result.putParcelable("prevUser", this.prevUser as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putSerializable("prevUser", this.prevUser as Serializable)
      } else {
        throw UnsupportedOperationException(PlayerUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // LoginUI goes through the same Parcelable, Serializable or throw check, after prevUser has
      // already been stored.
      if (Parcelable::class.java.isAssignableFrom(LoginUI::class.java)) {
        result.putParcelable("login", this.login as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoginUI::class.java)) {
        result.putSerializable("login", this.login as Serializable)
      } else {
        throw UnsupportedOperationException(LoginUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
