/*
 * Converts the challenge history screen's four navigation arguments between a Bundle and a typed
 * object. toBundle writes each field under a key equal to its property name, and fromBundle reads
 * those same keys back, so the key strings must stay identical in both methods. On read, opponent,
 * player and scrollToContinue are required, while challengeId falls back to 0L. PlayerUI is stored
 * as Parcelable if it implements that interface, otherwise as Serializable, and a type
 * implementing neither throws UnsupportedOperationException at runtime.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

data class ChallengeHistoryFragmentArgs(
        val opponent : PlayerUI,
        val player : PlayerUI,
        val challengeId :  Long = 0L,
        val scrollToContinue :  Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs against the class at runtime, so a PlayerUI implementing both interfaces
        // takes the Parcelable branch. fromBundle accepts either form because it reads the value
        // back with a plain get.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("opponent", this.opponent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("opponent", this.opponent as Serializable)
        } else {
            throw UnsupportedOperationException(PlayerUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("player", this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("player", this.player as Serializable)
        } else {
            throw UnsupportedOperationException(PlayerUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("challengeId", this.challengeId)
        result.putBoolean("scrollToContinue", this.scrollToContinue)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeHistoryFragmentArgs {
            // Giving the bundle this class's loader lets it rebuild PlayerUI from the app's own
            // classes when the value is unparcelled.
            bundle.setClassLoader(ChallengeHistoryFragmentArgs::class.java.classLoader)
            val __opponent : PlayerUI?
            if (bundle.containsKey("opponent")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    // A value under "opponent" that is not a PlayerUI makes this cast throw
                    // ClassCastException rather than one of the IllegalArgumentExceptions below.
                    __opponent = bundle.get("opponent") as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__opponent == null) {
                    throw IllegalArgumentException("Argument \"opponent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"opponent\" is missing and does not have an android:defaultValue")
            }
            val __player : PlayerUI?
            if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    __player = bundle.get("player") as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__player == null) {
                    throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            val __challengeId : Long
            if (bundle.containsKey("challengeId")) {
                __challengeId = bundle.getLong("challengeId")
            } else {
                // The fallback matches the constructor default, so args built without a
                // challengeId come back unchanged after toBundle and fromBundle.
                __challengeId = 0L
            }
            val __scrollToContinue : Boolean
            if (bundle.containsKey("scrollToContinue")) {
                __scrollToContinue = bundle.getBoolean("scrollToContinue")
            } else {
                // Unlike challengeId, this flag has no fallback, so a bundle without it fails even
                // when every other argument is present.
                throw IllegalArgumentException("Required argument \"scrollToContinue\" is missing and does not have an android:defaultValue")
            }
            return ChallengeHistoryFragmentArgs(__opponent, __player, __challengeId, __scrollToContinue)
        }
    }
}
