/*
 * Holds the tournament detail screen's three navigation arguments and converts them to and from a
 * Bundle under the keys "tournamentInfo", "playerId" and "userDealPlayed". How tournamentInfo is
 * stored depends on whether TournamentInfoUI implements Parcelable or Serializable, checked at
 * runtime in both directions. tournamentInfo and userDealPlayed are required, while playerId falls
 * back to 0.
 */
package com.seldalin.funbelote.presentation.ui.tournament.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class TournamentDetailFragmentArgs(
  val tournamentInfo: TournamentInfoUI,
  val playerId: Long = 0L,
  val userDealPlayed: Int
) : NavArgs {
  /**
   * Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable; a
   * type implementing neither makes toBundle throw.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
      result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
      result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
    } else {
      throw UnsupportedOperationException(TournamentInfoUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("playerId", this.playerId)
    result.putInt("userDealPlayed", this.userDealPlayed)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TournamentDetailFragmentArgs {
      // Lets the bundle unmarshal TournamentInfoUI with the class loader that defines this class.
      bundle.classLoader = TournamentDetailFragmentArgs::class.java.classLoader
      val __tournamentInfo : TournamentInfoUI?
      if (bundle.containsKey("tournamentInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java) || Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          // bundle.get reads either storage form, and the nullable cast lets a stored null reach
          // the explicit check below instead of failing in the cast.
          __tournamentInfo = bundle.get("tournamentInfo") as TournamentInfoUI?
        } else {
          throw UnsupportedOperationException(TournamentInfoUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tournamentInfo == null) {
          throw IllegalArgumentException("Argument \"tournamentInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tournamentInfo\" is missing and does not have an android:defaultValue")
      }
      val __playerId : Long
      if (bundle.containsKey("playerId")) {
        // A missing playerId gives 0, matching the constructor default.
        __playerId = bundle.getLong("playerId")
      } else {
        __playerId = 0
      }
      val __userDealPlayed : Int
      if (bundle.containsKey("userDealPlayed")) {
        // userDealPlayed has no default, so a missing key throws instead of producing a value.
        __userDealPlayed = bundle.getInt("userDealPlayed")
      } else {
        throw IllegalArgumentException("Required argument \"userDealPlayed\" is missing and does not have an android:defaultValue")
      }
      return TournamentDetailFragmentArgs(__tournamentInfo, __playerId, __userDealPlayed)
    }
  }
}
