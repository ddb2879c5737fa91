/*
 * Holds the required integer bonus argument and converts it to and from a Bundle under the key
 * "bonus".
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeBonusFragmentArgs(
    val bonus: Int
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("bonus", this@WelcomeBonusFragmentArgs.bonus)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeBonusFragmentArgs {
            bundle.classLoader = WelcomeBonusFragmentArgs::class.java.classLoader
            val __bonus : Int
            // The key is checked first because Bundle.getInt returns 0 for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("bonus")) {
                __bonus = bundle.getInt("bonus")
            } else {
                // The argument has no default, so a bundle without it fails here.
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }
            return WelcomeBonusFragmentArgs(__bonus)
        }
    }
}
