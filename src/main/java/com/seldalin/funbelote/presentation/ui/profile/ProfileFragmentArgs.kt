/*
 * Carries the profile screen's navigation arguments, a required player and a challenge flag that
 * defaults to true, and converts them to and from a Bundle. toBundle writes and fromBundle reads
 * the same keys, "player" and "canChallenge", so renaming a key on one side breaks the other.
 */
package com.seldalin.funbelote.presentation.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

data class ProfileFragmentArgs(
    val player: PlayerUI,
    val canChallenge: Boolean = true,
) : NavArgs {


    fun toBundle(): Bundle {
        val result = Bundle()
        // PlayerUI is checked at runtime, Parcelable first and then Serializable, and any other
        // type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("player", Parcelable::class.java.cast(this.player))
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("player", this.player as Serializable)
        } else {
            throw UnsupportedOperationException(PlayerUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("canChallenge", this.canChallenge)
        return result
    }

    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The class loader is set before reading so that the stored player can be unmarshalled
            // with this class's loader.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __player : PlayerUI?
            if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) || Serializable::class.java.isAssignableFrom(
                        PlayerUI::class.java)) {
                    __player = bundle["player"] as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                // A key that is present but holds null is rejected like a missing key, so the
                // player is never null after this.
                if (__player == null) {
                    throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                }
            } else {
                    throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
                }
            // A missing flag falls back to true, matching the constructor default.
            val __canChallenge: Boolean = if (bundle.containsKey("canChallenge")) {
                bundle.getBoolean("canChallenge")
            } else {
                true
            }
            return ProfileFragmentArgs(__player, __canChallenge)
        }


    }
}
