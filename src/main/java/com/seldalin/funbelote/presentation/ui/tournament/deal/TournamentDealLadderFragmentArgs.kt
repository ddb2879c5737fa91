/*
 * Carries the three navigation arguments for the deal ladder screen and converts them to and from
 * a Bundle under the keys "tournamentInfo", "dealId" and "dealNumber". toBundle and fromBundle
 * must use the same keys. fromBundle throws when any key is missing rather than returning partial
 * arguments.
 */
package com.seldalin.funbelote.presentation.ui.tournament.deal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

data class TournamentDealLadderFragmentArgs(
    val tournamentInfo: TournamentInfoUI,
    val dealId: Long,
    val dealNumber: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a TournamentInfoUI that implements both is
        // stored as a Parcelable; one that implements neither fails at runtime with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
            result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
            result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(TournamentInfoUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dealId", this.dealId)
        result.putInt("dealNumber", this.dealNumber)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentDealLadderFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class, so the stored
            // TournamentInfoUI can be rebuilt with its own class when it is read.
            bundle.classLoader = TournamentDealLadderFragmentArgs::class.java.classLoader
            val tournamentInfo : TournamentInfoUI?
            if (bundle.containsKey("tournamentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java) || Serializable::class.java.isAssignableFrom(
                        TournamentInfoUI::class.java
                    )) {
                    // A key that is present but holds a null value is also rejected, because the
                    // field is non-null.
                    tournamentInfo = bundle.get("tournamentInfo") as TournamentInfoUI?
                    if (tournamentInfo == null) {
                        throw IllegalArgumentException("Argument \"tournamentInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TournamentInfoUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tournamentInfo\" is missing and does not have an android:defaultValue")
            }
            val dealId : Long
            if (bundle.containsKey("dealId")) {
                // containsKey is checked first because getLong returns 0 for a missing key, which
                // could not be told apart from a real id of 0.
                dealId = bundle.getLong("dealId")
            } else {
                throw IllegalArgumentException("Required argument \"dealId\" is missing and does not have an android:defaultValue")
            }
            val dealNumber : Int
            if (bundle.containsKey("dealNumber")) {
                dealNumber = bundle.getInt("dealNumber")
            } else {
                throw IllegalArgumentException("Required argument \"dealNumber\" is missing and does not have an android:defaultValue")
            }
            return TournamentDealLadderFragmentArgs(
                tournamentInfo,
                dealId,
                dealNumber
            )
        }
    }
}
