/*
 * Holds the optional referrerId argument for the welcome screen and converts it to and from a
 * Bundle under the key "referrerId".
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
  val referrerId: String? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("referrerId", this.referrerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
      bundle.setClassLoader(WelcomeFragmentArgs::class.java.classLoader)
      val __referrerId : String?
      if (bundle.containsKey("referrerId")) {
        __referrerId = bundle.getString("referrerId")
      } else {
        __referrerId = null
      }
      return WelcomeFragmentArgs(
          referrerId = __referrerId,
      )
    }
  }
}
