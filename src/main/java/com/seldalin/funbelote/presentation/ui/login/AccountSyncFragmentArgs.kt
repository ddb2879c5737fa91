/*
 * Holds the two required arguments of the account sync screen, the previous player and the login,
 * and moves them to and from a Bundle under the keys "prevUser" and "login". toBundle checks at
 * runtime which interface each class implements to pick putParcelable or putSerializable.
 * fromBundle reads both keys back and throws if a key is missing, holds null, or its class
 * implements neither interface. The fragment obtains an instance through navArgs.
 */
package com.seldalin.funbelote.presentation.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.LoginUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

data class AccountSyncFragmentArgs(
    val prevUser: PlayerUI,
    val login: LoginUI
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is always stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("prevUser", this.prevUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("prevUser", this.prevUser as Serializable)
        } else {
            // The test is on the class, not the value, so this either never throws or throws on
            // every call.
            throw UnsupportedOperationException(PlayerUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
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

    companion object {
        @JvmStatic
        @Suppress("unchecked_cast", "deprecation")
        fun fromBundle(bundle: Bundle): AccountSyncFragmentArgs {
            // The Bundle needs this class loader to rebuild app classes such as PlayerUI when it
            // unparcels them.
            bundle.classLoader = AccountSyncFragmentArgs::class.java.classLoader
            val __prevUser : PlayerUI?
            if (bundle.containsKey("prevUser")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    // bundle.get returns the stored object whichever put method wrote it, so one
                    // read serves both the Parcelable and the Serializable case.
                    __prevUser = bundle.get("prevUser") as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the constructor takes non-null values.
                if (__prevUser == null) {
                    throw IllegalArgumentException("Argument \"prevUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prevUser\" is missing and does not have an android:defaultValue")
            }
            val __login : LoginUI?
            if (bundle.containsKey("login")) {
                if (Parcelable::class.java.isAssignableFrom(LoginUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginUI::class.java)) {
                    __login = bundle.get("login") as LoginUI?
                } else {
                    throw UnsupportedOperationException(LoginUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__login == null) {
                    throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means both values passed every check, so neither can be null.
            return AccountSyncFragmentArgs(__prevUser, __login)
        }
    }
}
