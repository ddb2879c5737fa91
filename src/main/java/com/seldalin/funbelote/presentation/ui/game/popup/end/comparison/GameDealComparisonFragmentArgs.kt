/*
 * Carries the single gameId navigation argument and converts it to and from a Bundle under the key
 * "gameId".
 */
package com.seldalin.funbelote.presentation.ui.game.popup.end.comparison

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameDealComparisonFragmentArgs(
    val gameId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gameId", this.gameId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDealComparisonFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = GameDealComparisonFragmentArgs::class.java.classLoader
            val __gameId : Long
            // getLong returns 0 for a missing key, so containsKey is what separates an absent
            // argument from a real 0.
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            return GameDealComparisonFragmentArgs(__gameId)
        }
    }
}
