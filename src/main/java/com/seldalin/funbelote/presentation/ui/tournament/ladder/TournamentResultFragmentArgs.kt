/*
 * Carries the one navigation argument, a tournament id, to and from a `Bundle` under the key
 * "tournamentId". `fromBundle` rejects a bundle without that key, because the argument has no
 * default.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import android.os.Bundle

import androidx.navigation.NavArgs

data class TournamentResultFragmentArgs(
    val tournamentId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("tournamentId", this.tournamentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentResultFragmentArgs {
            // Sets the class loader before the bundle's contents are read.
            bundle.classLoader = TournamentResultFragmentArgs::class.java.classLoader
            val __tournamentId : Long
            // A key check is needed because `getLong` alone would return 0 for a missing key,
            // which cannot be told apart from a real id of 0.
            if (bundle.containsKey("tournamentId")) {
                __tournamentId = bundle.getLong("tournamentId")
            } else {
                throw IllegalArgumentException("Required argument \"tournamentId\" is missing and does not have an android:defaultValue")
            }
            return TournamentResultFragmentArgs(__tournamentId)
        }
    }
}
