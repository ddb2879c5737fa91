/*
 * Carries the two arguments the tournament screen needs, a game mode and a tournament type string,
 * and converts them to and from an Android Bundle. toBundle writes them under the keys "gameMode"
 * and "tournamentType", and fromBundle reads those same keys back and rejects any missing or null
 * value, so both methods must keep the key names in step.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.GameModeUI
import java.io.Serializable

data class TournamentFragmentArgs(
  val gameMode: GameModeUI,
  val tournamentType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // GameModeUI is stored as Parcelable if its class implements that interface, otherwise as
    // Serializable; if it implements neither, building the bundle fails with
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(GameModeUI::class.java)) {
      result.putParcelable("gameMode", this.gameMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GameModeUI::class.java)) {
      result.putSerializable("gameMode", this.gameMode as Serializable)
    } else {
      throw UnsupportedOperationException(GameModeUI::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("tournamentType", this.tournamentType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TournamentFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal GameModeUI, which is
      // an app class.
      bundle.setClassLoader(TournamentFragmentArgs::class.java.getClassLoader())
      val __gameMode : GameModeUI?
      if (bundle.containsKey("gameMode")) {
        if (Parcelable::class.java.isAssignableFrom(GameModeUI::class.java) ||
            Serializable::class.java.isAssignableFrom(GameModeUI::class.java)) {
          // The same interface check as in toBundle guards the cast, so reading fails in the same
          // case that writing would.
          __gameMode = bundle.get("gameMode") as GameModeUI?
        } else {
          throw UnsupportedOperationException(GameModeUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is still rejected, because the property is
        // non-null.
        if (__gameMode == null) {
          throw IllegalArgumentException("Argument \"gameMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gameMode\" is missing and does not have an android:defaultValue")
      }
      val __tournamentType : String?
      if (bundle.containsKey("tournamentType")) {
        // getString returns null both for a stored null and for a value of another type, and both
        // cases end in the exception below.
        __tournamentType = bundle.getString("tournamentType")
        if (__tournamentType == null) {
          throw IllegalArgumentException("Argument \"tournamentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tournamentType\" is missing and does not have an android:defaultValue")
      }
      return TournamentFragmentArgs(__gameMode, __tournamentType)
    }
  }
}
