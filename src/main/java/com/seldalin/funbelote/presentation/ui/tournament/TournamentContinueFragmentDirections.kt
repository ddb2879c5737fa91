/*
 * Builds the NavDirections for each destination this screen can reach. Three are local actions,
 * and each is a private data class that pairs an R.id action with a Bundle of its arguments. The
 * other six are global actions handed on to NavGraphDirections. The constructor and the action
 * classes are private, so callers can only use the companion factory functions. Each getArguments
 * call builds a new Bundle. It stores objects as Parcelable or Serializable based on their
 * declared type, and writes numbers and strings directly.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

class TournamentContinueFragmentDirections private constructor() {
    companion object {
        /**
         * playerId defaults to 0, but userDealPlayed comes after it with no default. A caller who
         * wants to skip playerId must therefore pass userDealPlayed by name.
         */
        fun actionTournamentContinueFragmentToTournamentDetailFragment(
            tournamentInfo: TournamentInfoUI,
            playerId: Long = 0L,
            userDealPlayed: Int
        ): NavDirections = ActionTournamentContinueFragmentToTournamentDetailFragment(
            tournamentInfo,
            playerId,
            userDealPlayed
        )

        fun actionTournamentContinueFragmentToTournamentHistoryFragment(
            mode: GameModeUI,
            tournamentType: String
        ): NavDirections = ActionTournamentContinueFragmentToTournamentHistoryFragment(
            mode,
            tournamentType
        )

        fun actionTournamentContinueFragmentToTournamentFragment(
            gameMode: GameModeUI,
            tournamentType: String
        ): NavDirections = ActionTournamentContinueFragmentToTournamentFragment(
            gameMode,
            tournamentType
        )

        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true, so a profile opened with just a player allows a challenge
         * unless the caller passes false.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
                NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

        /**
         * When only helpUrl is given, onBoarding is false and url is null, and both are passed on
         * to NavGraphDirections as they are.
         */
        fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? = null): NavDirections =
            NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
            NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }

    /**
     * The data class gives equality by value, so two actions with the same tournamentInfo,
     * playerId and userDealPlayed are equal.
     */
    private data class ActionTournamentContinueFragmentToTournamentDetailFragment(
        val tournamentInfo: TournamentInfoUI,
        val playerId: Long = 0L,
        val userDealPlayed: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_tournamentContinueFragment_to_tournamentDetailFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // This is the same rule as in TournamentContinueFragmentArgs: the declared type
                // decides the branch, and Parcelable wins if both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
                    result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
                    result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // playerId is always written, even when it is left at the default 0. For example,
                // a call without playerId yields a bundle whose "playerId" is 0, not a bundle that
                // lacks the key.
                result.putLong("playerId", this.playerId)
                result.putInt("userDealPlayed", this.userDealPlayed)
                return result
            }
    }

    /**
     * This action stores the game mode under "mode", while the action to the tournament screen
     * uses "gameMode" for the same type. The key is set for each destination, so the two cannot be
     * swapped.
     */
    private data class ActionTournamentContinueFragmentToTournamentHistoryFragment(
        val mode: GameModeUI,
        val tournamentType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_tournamentContinueFragment_to_tournamentHistoryFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GameModeUI::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GameModeUI::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(GameModeUI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // tournamentType is not a nullable type, so this always writes a string, and an
                // empty string is stored as it is.
                result.putString("tournamentType", this.tournamentType)
                return result
            }
    }

    private data class ActionTournamentContinueFragmentToTournamentFragment(
        val gameMode: GameModeUI,
        val tournamentType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_tournamentContinueFragment_to_tournamentFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // GameModeUI goes through the same Parcelable-then-Serializable test, and it
                // throws if the type implements neither interface.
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
    }
}
