/*
 * Carries the two navigation arguments of the tournament history screen, a game mode and a
 * tournament type string, to and from an Android Bundle. toBundle writes them under the keys
 * "mode" and "tournamentType", and fromBundle reads the same keys back, so the key strings in both
 * methods must stay in step. Both arguments are required and non-null, and fromBundle rejects a
 * bundle that lacks either one or holds null for it.
 */
package com.seldalin.funbelote.presentation.ui.tournament.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.GameModeUI
import java.io.Serializable

data class TournamentHistoryFragmentArgs(
  val mode: GameModeUI,
  val tournamentType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The storage call is chosen at run time from GameModeUI's class. Parcelable is tried first,
    // then Serializable, and any other type fails with UnsupportedOperationException before
    // anything is written.
    if (Parcelable::class.java.isAssignableFrom(GameModeUI::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GameModeUI::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(GameModeUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("tournamentType", this.tournamentType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TournamentHistoryFragmentArgs {
      // The bundle uses this class loader when it unpacks stored objects, so the app's GameModeUI
      // class can be found when "mode" is read.
      bundle.classLoader = TournamentHistoryFragmentArgs::class.java.classLoader
      val __mode : GameModeUI?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(GameModeUI::class.java) ||
            Serializable::class.java.isAssignableFrom(GameModeUI::class.java)) {
          __mode = bundle.get("mode") as GameModeUI?
        } else {
          throw UnsupportedOperationException(GameModeUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is an error too; it does not fall back to a
        // default.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __tournamentType : String?
      if (bundle.containsKey("tournamentType")) {
        __tournamentType = bundle.getString("tournamentType")
        if (__tournamentType == null) {
          throw IllegalArgumentException("Argument \"tournamentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tournamentType\" is missing and does not have an android:defaultValue")
      }
      return TournamentHistoryFragmentArgs(__mode, __tournamentType)
    }
  }
}
