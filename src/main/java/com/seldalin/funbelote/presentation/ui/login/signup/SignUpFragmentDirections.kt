/*
 * Builds the NavDirections objects for navigation actions that leave the sign-up screen, along
 * with their arguments. The companion object is the only entry point. Local actions wrap a private
 * data class or an ActionOnlyNavDirections, while global actions pass straight through to
 * NavGraphDirections. When the navigation library asks for arguments, each data class copies its
 * fields into a new Bundle keyed by argument name.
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
 * The constructor is private, so this class is never instantiated and callers use only the
 * companion functions.
 */
class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToSignUp2Fragment(
    public val email: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_signUpFragment_to_signUp2Fragment
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "email" is what the destination reads the argument back by, so it must match the
        // argument name in the navigation graph.
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionSignUpFragmentToAccountSyncFragment(
    public val prevUser: PlayerUI,
    public val login: LoginUI
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_signUpFragment_to_accountSyncFragment
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs when arguments are requested, not when the object is built.
        // Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("prevUser", this.prevUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("prevUser", this.prevUser as Serializable)
        } else {
          // If the type is neither Parcelable nor Serializable, getArguments throws and the
          // navigation fails.
          throw UnsupportedOperationException(PlayerUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule applies to login, but prevUser is checked first, so its failure is
        // reported before login's.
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

  public companion object {
    /**
     * The return type is NavDirections, which keeps the private data class hidden from callers.
     */
    public fun actionSignUpFragmentToSignUp2Fragment(email: String): NavDirections =
        ActionSignUpFragmentToSignUp2Fragment(email)

    public fun actionSignUpFragmentToAccountSyncFragment(prevUser: PlayerUI, login: LoginUI):
        NavDirections = ActionSignUpFragmentToAccountSyncFragment(prevUser, login)

    /**
     * This action takes no arguments, so no custom class is needed.
     */
    public fun actionSignUpFragmentToSignUpConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpFragment_to_signUpConfirmationFragment)

    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * Defaults are applied here before delegating, so a caller who omits canChallenge passes true.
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

    /**
     * forceAdmin has no default and must always be supplied.
     */
    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
