/*
 * Carries the one required argument of the tournament-continue screen, a TournamentInfoUI, and
 * converts it to and from an Android Bundle under the key "tournamentInfo". toBundle writes the
 * value, and fromBundle reads it back and rebuilds this class.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

data class TournamentContinueFragmentArgs(
    val tournamentInfo: TournamentInfoUI
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so every call takes the same
        // branch. Parcelable is tested first, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
            result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
            result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentContinueFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel
            // TournamentInfoUI with the app's classes.
            bundle.setClassLoader(TournamentContinueFragmentArgs::class.java.classLoader)
            val __tournamentInfo : TournamentInfoUI?
            if (bundle.containsKey("tournamentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java) ||
                        Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
                    // bundle.get returns the value whether it was put as a Parcelable or as a
                    // Serializable, so one cast covers both branches of toBundle.
                    __tournamentInfo = bundle.get("tournamentInfo") as TournamentInfoUI?
                } else {
                    throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected too, so a built instance always
                // holds a non-null tournamentInfo.
                if (__tournamentInfo == null) {
                    throw IllegalArgumentException("Argument \"tournamentInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tournamentInfo\" is missing and does not have an android:defaultValue")
            }
            return TournamentContinueFragmentArgs(__tournamentInfo)
        }
    }
}
