/*
 * Carries the one nullable opponent argument for the bet screen and converts it to and from an
 * Android Bundle under the key "opponent". toBundle picks Parcelable or Serializable storage based
 * on which interface PlayerUI implements, and fromBundle reads the same key back. The two must
 * stay in step on key and type.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

data class ChallengeBetFragmentArgs(
    val opponent: PlayerUI?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the PlayerUI class, not the value, so a null opponent is still
        // written under the key and fromBundle will find it.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("opponent", this.opponent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("opponent", this.opponent as Serializable?)
        } else {
            throw UnsupportedOperationException(PlayerUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeBetFragmentArgs {
            // The bundle gets this class's loader before any read so that it can rebuild PlayerUI
            // objects.
            bundle.setClassLoader(ChallengeBetFragmentArgs::class.java.classLoader)
            val __opponent : PlayerUI?
            if (bundle.containsKey("opponent")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    __opponent = bundle.get("opponent") as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"opponent\" is missing and does not have an android:defaultValue")
            }
            return ChallengeBetFragmentArgs(__opponent)
        }
    }
}
