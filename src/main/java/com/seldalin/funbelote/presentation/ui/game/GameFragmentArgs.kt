/*
 * Converts the game screen's navigation arguments to and from an Android Bundle. toBundle writes
 * each field under a key named after it, and fromBundle reads the same keys back and rebuilds the
 * object. gameData and gameInfo are required, so fromBundle throws when either is missing or null.
 * The other fields fall back to the constructor defaults when their key is absent. Object fields
 * are stored as Parcelable or Serializable, whichever the class implements, checked at runtime
 * with Parcelable tried first.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The defaults here match the fallbacks in fromBundle, so a bundle holding only gameData and
 * gameInfo rebuilds to replay=false, onBoarding=false, challengeId=0 and null player, opponent and
 * tournamentInfo.
 */
data class GameFragmentArgs(
        val gameData: Array<GameDataUI>,
        val gameInfo: GameInfo,
        val replay: Boolean = false,
        val onBoarding: Boolean = false,
        val player: PlayerUI? = null,
        val opponent: PlayerUI? = null,
        val challengeId: Long = 0,
        val tournamentInfo: TournamentInfoUI? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key names written here must stay identical to those read in fromBundle, or the
        // values will not round-trip.
        result.putParcelableArray("gameData", gameData)
        // gameInfo is required, so a class that is neither Parcelable nor Serializable throws here
        // instead of being skipped.
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(GameInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            // A null player is still written, so the key exists and fromBundle reads it back as
            // null rather than taking the absent-key branch.
            result.putParcelable("player", this.player as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("player", this.player as Serializable?)
        }
        // Unlike gameInfo, if PlayerUI is neither Parcelable nor Serializable the player and
        // opponent keys are left out without an error, and fromBundle then falls back to null.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("opponent", this.opponent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("opponent", this.opponent as Serializable?)
        }
        result.putLong("challengeId", this.challengeId)
        // tournamentInfo follows the same nullable, skip-if-unsupported rule as player and
        // opponent.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
            result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
            result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own Parcelable
            // classes, such as GameDataUI, when they are read below.
            bundle.classLoader = GameFragmentArgs::class.java.classLoader
            val __gameData : Array<GameDataUI>?
            if (bundle.containsKey("gameData")) {
                // getParcelableArray returns an array typed as Parcelable, so each element is cast
                // to GameDataUI. An element of any other type fails with ClassCastException.
                val gameData = bundle.getParcelableArray("gameData")
                if (gameData != null) {
                    __gameData = gameData.map { it as GameDataUI }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"gameData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameData\" is missing and does not have an android:defaultValue")
            }
            // Presence and nullness are checked separately, so a missing key and an explicit null
            // give different error messages.
            if (!bundle.containsKey("gameInfo")) {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
            // The type check repeats the one in toBundle so reading fails the same way writing
            // would for a class that is neither Parcelable nor Serializable.
            val __gameInfo = if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java) || Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
                bundle.get("gameInfo") as GameInfo?
            } else {
                throw UnsupportedOperationException(GameInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__gameInfo == null) {
                throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
            }
            // Primitive getters return false or 0 for absent keys anyway, but the containsKey
            // checks keep the defaults explicit and in step with the constructor.
            val __replay = if (bundle.containsKey("replay")) {
                bundle.getBoolean("replay")
            } else {
                false
            }
            val __onBoarding = if (bundle.containsKey("onBoarding")) {
                bundle.getBoolean("onBoarding")
            } else {
                false
            }
            // A key that was written with a null value is present, so the cast to the nullable
            // type yields null rather than throwing.
            val __player = if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) || Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    bundle.get("player") as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val __opponent = if (bundle.containsKey("opponent")) {
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java) || Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    bundle.get("opponent") as PlayerUI?
                } else {
                    throw UnsupportedOperationException(PlayerUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val __challengeId = if (bundle.containsKey("challengeId")) {
                bundle.getLong("challengeId")
            } else {
                0.toLong()
            }
            // This local keeps the property's plain name, unlike the underscored locals above,
            // which is why the shadowing warning is suppressed.
            @Suppress("NAME_SHADOWING") val tournamentInfo = if (bundle.containsKey("tournamentInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java) || Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
                    bundle.get("tournamentInfo") as TournamentInfoUI?
                } else {
                    throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // Arguments are passed by position in constructor order, so adding or reordering
            // constructor fields requires updating this call.
            return GameFragmentArgs(__gameData, __gameInfo, __replay, __onBoarding, __player, __opponent, __challengeId, tournamentInfo)
        }
    }

}
