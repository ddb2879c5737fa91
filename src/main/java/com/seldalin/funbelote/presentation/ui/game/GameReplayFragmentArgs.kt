/*
 * Carries the replay screen's navigation arguments, an array of GameDataUI, a GameInfo and two
 * flags, to and from an Android Bundle. toBundle writes each value under a fixed string key and
 * fromBundle reads the same keys back, so each key must stay identical in both methods. In
 * fromBundle, a missing or null gameData or gameInfo throws IllegalArgumentException, while a
 * missing flag falls back to false, as the constructor defaults do.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import java.io.Serializable

data class GameReplayFragmentArgs(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("gameData", gameData)
        // GameInfo is stored as Parcelable when its class implements it, and otherwise as
        // Serializable; this is a runtime check on the class, and any other type throws instead of
        // being written.
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(GameInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameReplayFragmentArgs {
            // The bundle needs this app's class loader so it can rebuild GameDataUI and GameInfo
            // objects when it unparcels them.
            bundle.classLoader = GameReplayFragmentArgs::class.java.classLoader
            val __gameData: Array<GameDataUI>
            if (bundle.containsKey("gameData")) {
                val __array = bundle.getParcelableArray("gameData")
                // getParcelableArray yields Parcelable elements, so each element is cast to
                // GameDataUI, and an element of another type fails that cast; a null array becomes
                // IllegalArgumentException.
                __gameData = __array?.map { it as GameDataUI }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"gameData\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"gameData\" is missing and does not have an android:defaultValue")
            }
            val __gameInfo: GameInfo
            if (bundle.containsKey("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java) || Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
                    // Bundle.get returns the stored object whether it was put as Parcelable or
                    // Serializable, so one cast covers both branches of toBundle.
                    __gameInfo = bundle.get("gameInfo") as GameInfo? ?: throw IllegalArgumentException(
                        "Argument \"gameInfo\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(GameInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding only gameData and gameInfo yields replay = false and
            // onBoarding = false.
            val __replay: Boolean = if (bundle.containsKey("replay")) {
                bundle.getBoolean("replay")
            } else {
                false
            }
            val __onBoarding: Boolean = if (bundle.containsKey("onBoarding")) {
                bundle.getBoolean("onBoarding")
            } else {
                false
            }
            return GameReplayFragmentArgs(__gameData, __gameInfo, __replay, __onBoarding)
        }
    }
}
