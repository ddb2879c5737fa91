/*
 * Carries the seven arguments of the game replay selector screen through an Android Bundle, so
 * that navigation can pass them and the screen can rebuild them. toBundle writes each value under
 * a fixed string key, and fromBundle reads the same keys back, so the two methods must keep their
 * key names and value types in step. Object values are stored as Parcelable or Serializable,
 * chosen at run time from the interfaces their type implements, and the two game ids are stored as
 * longs. Reading fails fast with an exception when a key is absent, when a non-null argument holds
 * null, or when a type is neither Parcelable nor Serializable.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

/**
 * Implements the androidx.navigation NavArgs interface. dealHistoryCell and challengeDetail are
 * the only nullable arguments; every other argument must be present and non-null.
 */
data class GameReplaySelectorFragmentArgs(
    val player: PlayerUI,
    val opponent: PlayerUI,
    val dealHistoryCell: DealHistoryCell?,
    val challengeDetail: ChallengeDetailUI?,
    val gameType: GameTypeUI,
    val gameIdPlayer: Long,
    val gameIdOpponent: Long
) : NavArgs {
    /**
     * Builds a new Bundle on each call and writes all seven keys even when a nullable value is
     * null, so fromBundle's containsKey checks pass on its output.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The test looks at the declared class, not at the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("player", this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("player", this.player as Serializable)
        } else {
            throw UnsupportedOperationException(PlayerUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putParcelable("opponent", this.opponent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
            result.putSerializable("opponent", this.opponent as Serializable)
        } else {
            throw UnsupportedOperationException(PlayerUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable cast lets a null dealHistoryCell be stored as an explicit null entry under
        // its key instead of being skipped.
        if (Parcelable::class.java.isAssignableFrom(DealHistoryCell::class.java)) {
            result.putParcelable("dealHistoryCell", this.dealHistoryCell as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DealHistoryCell::class.java)) {
            result.putSerializable("dealHistoryCell", this.dealHistoryCell as Serializable?)
        } else {
            throw UnsupportedOperationException(DealHistoryCell::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)) {
            result.putParcelable("challengeDetail", this.challengeDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)) {
            result.putSerializable("challengeDetail", this.challengeDetail as Serializable?)
        } else {
            throw UnsupportedOperationException(ChallengeDetailUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
            result.putParcelable("gameType", this.gameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
            result.putSerializable("gameType", this.gameType as Serializable)
        } else {
            throw UnsupportedOperationException(GameTypeUI::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Longs need no type check and are written as they are, so a gameIdPlayer of 42 is read
        // back as 42.
        result.putLong("gameIdPlayer", this.gameIdPlayer)
        result.putLong("gameIdOpponent", this.gameIdOpponent)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameReplaySelectorFragmentArgs {
            // Sets this class's loader on the bundle before any read, so that Parcelable and
            // Serializable values of app classes can be unmarshalled; reading first could fail to
            // find those classes.
            bundle.setClassLoader(GameReplaySelectorFragmentArgs::class.java.classLoader)
            // Declared without a value and assigned in only one branch. Every other branch throws,
            // so the variable is definitely assigned when it is used at the end.
            val __player : PlayerUI?
            if (bundle.containsKey("player")) {
                val __undefinedPlayer: Boolean = Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)
                        || Serializable::class.java.isAssignableFrom(PlayerUI::class.java)
                if (__undefinedPlayer) {
                    // Bundle.get returns an untyped value, so a value of another type stored under
                    // this key fails at this cast with a ClassCastException.
                    __player = bundle.get("player") as PlayerUI?
                    if (__player == null) {
                        throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(PlayerUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            val __opponent : PlayerUI?
            if (bundle.containsKey("opponent")) {
                val __undefinedOpponent: Boolean = Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)
                        || Serializable::class.java.isAssignableFrom(PlayerUI::class.java)
                if (__undefinedOpponent) {
                    __opponent = bundle.get("opponent") as PlayerUI?
                    if (__opponent == null) {
                        throw IllegalArgumentException("Argument \"opponent\" is marked as non-null but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(PlayerUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"opponent\" is missing and does not have an android:defaultValue")
            }
            // Unlike player and opponent, a null value is accepted here, but the key itself must
            // still exist. A bundle from toBundle with a null dealHistoryCell round-trips to null,
            // while a bundle lacking the key throws.
            val __dealHistoryCell : DealHistoryCell?
            if (bundle.containsKey("dealHistoryCell")) {
                val __undefinedDeal: Boolean = Parcelable::class.java.isAssignableFrom(DealHistoryCell::class.java)
                        || Serializable::class.java.isAssignableFrom(DealHistoryCell::class.java)
                if (__undefinedDeal) {
                    __dealHistoryCell = bundle.get("dealHistoryCell") as DealHistoryCell?
                } else throw UnsupportedOperationException(DealHistoryCell::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"dealHistoryCell\" is missing and does not have an android:defaultValue")
            }
            val __challengeDetail : ChallengeDetailUI?
            if (bundle.containsKey("challengeDetail")) {
                val __undefinedDetail: Boolean = Parcelable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)
                        || Serializable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)
                if (__undefinedDetail) {
                    __challengeDetail = bundle.get("challengeDetail") as ChallengeDetailUI?
                } else throw UnsupportedOperationException(ChallengeDetailUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"challengeDetail\" is missing and does not have an android:defaultValue")
            }
            val __gameType : GameTypeUI?
            if (bundle.containsKey("gameType")) {
                val __undefined: Boolean = Parcelable::class.java.isAssignableFrom(GameTypeUI::class.java)
                        || Serializable::class.java.isAssignableFrom(GameTypeUI::class.java)
                if (__undefined) {
                    // gameType gets the same null rejection as player and opponent, because its
                    // constructor parameter is non-null.
                    __gameType = bundle.get("gameType") as GameTypeUI?
                    if (__gameType == null) {
                        throw IllegalArgumentException("Argument \"gameType\" is marked as non-null but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(GameTypeUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"gameType\" is missing and does not have an android:defaultValue")
            }
            val __gameIdPlayer : Long
            // The containsKey check is needed because getLong returns 0 for an absent key, which
            // would otherwise become a game id of 0 without any error.
            if (bundle.containsKey("gameIdPlayer")) {
                __gameIdPlayer = bundle.getLong("gameIdPlayer")
            } else {
                throw IllegalArgumentException("Required argument \"gameIdPlayer\" is missing and does not have an android:defaultValue")
            }
            val __gameIdOpponent : Long
            if (bundle.containsKey("gameIdOpponent")) {
                __gameIdOpponent = bundle.getLong("gameIdOpponent")
            } else {
                throw IllegalArgumentException("Required argument \"gameIdOpponent\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position in constructor order. The null checks above let the
            // nullable locals for player, opponent and gameType be smart-cast to the non-null
            // parameters.
            return GameReplaySelectorFragmentArgs(__player, __opponent, __dealHistoryCell,
                    __challengeDetail, __gameType, __gameIdPlayer, __gameIdOpponent)
        }
    }
}
