/*
 * Holds the single required "amount" argument for this screen and converts it to and from a Bundle
 * under the key "amount".
 */
package com.seldalin.funbelote.presentation.ui.gift

import android.os.Bundle
import androidx.navigation.NavArgs

data class LuckyWheelFragmentArgs(
    val amount: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("amount", this.amount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LuckyWheelFragmentArgs {
            bundle.setClassLoader(LuckyWheelFragmentArgs::class.java.classLoader)
            val __amount : Int
            // There is no default value, so a bundle without the key throws instead of giving 0.
            if (bundle.containsKey("amount")) {
                __amount = bundle.getInt("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            return LuckyWheelFragmentArgs(__amount
            )
        }
    }
}
