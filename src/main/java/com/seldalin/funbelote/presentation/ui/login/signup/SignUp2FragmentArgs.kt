/*
 * Holds the one navigation argument of the second sign-up page and converts it to and from a
 * Bundle under the key "email". fromBundle rejects a bundle that lacks the key or holds null under
 * it.
 */
package com.seldalin.funbelote.presentation.ui.login.signup

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The e-mail chosen on the first sign-up page, under the key "email" that
 * SignUpFragmentDirections writes.
 */
data class SignUp2FragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUp2FragmentArgs {
      // Lets the bundle unmarshal any parcelled values with the app's own classes before it is
      // read.
      bundle.setClassLoader(SignUp2FragmentArgs::class.java.classLoader)
      val __email: String?
      if (bundle.containsKey("email")) {
        // getString returns null both for an explicit null and for a value that is not a String.
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a missing key is an error and is never filled in.
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return SignUp2FragmentArgs(__email)
    }
  }
}
