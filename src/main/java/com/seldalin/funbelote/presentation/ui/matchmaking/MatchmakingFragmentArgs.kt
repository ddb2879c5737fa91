/*
 * Carries the three navigation arguments for the matchmaking screen and converts them to and from
 * an Android Bundle under the keys "gameType", "gameInfo" and "fromGameTable". toBundle writes
 * each value, and fromBundle reads the same keys back and rebuilds the data class. Both methods
 * must use identical key names so that a bundle from toBundle round-trips through fromBundle.
 * fromBundle throws rather than returning partial arguments when a key is absent or an object
 * value is null.
 */
package com.seldalin.funbelote.presentation.ui.matchmaking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class MatchmakingFragmentArgs(
    val gameType: GameTypeUI,
    val gameInfo: GameInfo,
    val fromGameTable: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call is chosen by checking at runtime which interface the declared class
        // implements. Parcelable is tested first, so a type implementing both is stored as
        // Parcelable. If it implements neither, the method throws before returning any bundle.
        if (Parcelable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
            result.putParcelable("gameType", this.gameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
            result.putSerializable("gameType", this.gameType as Serializable)
        } else {
            throw UnsupportedOperationException(GameTypeUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(GameInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans need no interface check and are stored directly.
        result.putBoolean("fromGameTable", this.fromGameTable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchmakingFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel app classes such
            // as GameTypeUI and GameInfo.
            bundle.classLoader = MatchmakingFragmentArgs::class.java.classLoader
            val __gameType : GameTypeUI?
            if (bundle.containsKey("gameType")) {
                if (Parcelable::class.java.isAssignableFrom(GameTypeUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
                    // bundle.get returns whichever form was stored, Parcelable or Serializable,
                    // and the cast restores the declared type. The null check rejects a key that
                    // is present but holds null.
                    __gameType = bundle.get("gameType") as GameTypeUI?
                    if (__gameType == null) {
                        throw IllegalArgumentException("Argument \"gameType\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(GameTypeUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so its absence is fatal.
                throw IllegalArgumentException("Required argument \"gameType\" is missing and does not have an android:defaultValue")
            }
            val __gameInfo : GameInfo?
            if (bundle.containsKey("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
                    __gameInfo = bundle.get("gameInfo") as GameInfo?
                    if (__gameInfo == null) {
                        throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(GameInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
            val __fromGameTable : Boolean
            // containsKey is checked first because getBoolean alone would return false for a
            // missing key, silently treating it as fromGameTable = false.
            if (bundle.containsKey("fromGameTable")) {
                __fromGameTable = bundle.getBoolean("fromGameTable")
            } else {
                throw IllegalArgumentException("Required argument \"fromGameTable\" is missing and does not have an android:defaultValue")
            }
            return MatchmakingFragmentArgs(__gameType, __gameInfo, __fromGameTable)
        }
    }
}
