/*
 * Holds the required forceAdmin navigation argument for AdminFragment and converts it to and from
 * a Bundle under the key "forceAdmin".
 */
package com.seldalin.funbelote.presentation.ui.admin

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdminFragmentArgs(
  val forceAdmin: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("forceAdmin", this.forceAdmin)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AdminFragmentArgs {
      bundle.setClassLoader(AdminFragmentArgs::class.java.classLoader)
      val __forceAdmin : Boolean
      // The argument has no default, so a bundle without this key throws IllegalArgumentException
      // instead of falling back to false.
      if (bundle.containsKey("forceAdmin")) {
        __forceAdmin = bundle.getBoolean("forceAdmin")
      } else {
        throw IllegalArgumentException("Required argument \"forceAdmin\" is missing and does not have an android:defaultValue")
      }
      return AdminFragmentArgs(__forceAdmin)
    }
  }
}
