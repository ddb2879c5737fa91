/*
 * Provides the navigation actions the matchmaking screen can trigger. A private data class bundles
 * the arguments for moving to the game screen; its getArguments builds a Bundle on demand, and
 * getActionId pairs that bundle with the graph action. Companion functions are the way callers
 * obtain these actions, since the class is private and the private constructor keeps the outer
 * class from being instantiated. The global actions delegate unchanged to NavGraphDirections, so
 * app-wide destinations are reached through the same object.
 */
package com.seldalin.funbelote.presentation.ui.matchmaking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

class MatchmakingFragmentDirections private constructor() {
    /**
     * Only gameData and gameInfo are required; every other argument has a default that
     * getArguments still writes into the bundle.
     */
    private data class ActionMatchmakingFragmentToGameFragment(
        val gameData: Array<GameDataUI>,
        val gameInfo: GameInfo,
        val replay: Boolean = false,
        val onBoarding: Boolean = false,
        val player: PlayerUI? = null,
        val opponent: PlayerUI? = null,
        val challengeId: Long = 0,
        val tournamentInfo: TournamentInfoUI? = null
    ) : NavDirections {
            @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // gameData is stored directly as a parcelable array, with no runtime interface
                // check.
                result.putParcelableArray("gameData", this.gameData)
                // gameInfo is required, so a class implementing neither interface throws here, as
                // in the matchmaking arguments.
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
                // Casting to a nullable type lets a null player be stored under its key. Unlike
                // gameInfo, no exception is thrown if PlayerUI implements neither interface; the
                // key is simply not written.
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    result.putParcelable("player", this.player as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    result.putSerializable("player", this.player as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    result.putParcelable("opponent", this.opponent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
                    result.putSerializable("opponent", this.opponent as Serializable?)
                }
                // challengeId is always written, so 0 is stored when the caller passes no
                // challenge.
                result.putLong("challengeId", this.challengeId)
                // tournamentInfo follows the same nullable pattern as player and opponent.
                if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
                    result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
                    result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
                }
                return result
            }

        /**
         * The NavController looks up this id in the navigation graph and delivers the bundle from
         * getArguments to the destination.
         */
        override fun getActionId(): Int = R.id.action_matchmakingFragment_to_gameFragment
    }

    companion object {
        /**
         * Example: calling this with only data and info yields replay = false, onBoarding = false,
         * null player, opponent and tournamentInfo, and challengeId = 0.
         */
        fun actionMatchmakingFragmentToGameFragment(
            gameData: Array<GameDataUI>,
            gameInfo: GameInfo,
            replay: Boolean = false,
            onBoarding: Boolean = false,
            player: PlayerUI? = null,
            opponent: PlayerUI? = null,
            challengeId: Long = 0,
            tournamentInfo: TournamentInfoUI? = null
        ) : NavDirections =
            ActionMatchmakingFragmentToGameFragment(gameData, gameInfo, replay,
                onBoarding, player, opponent, challengeId, tournamentInfo)

        /**
         * The global actions repeat the NavGraphDirections defaults, so callers can omit them:
         * canChallenge is true, onBoarding is false and url is null.
         */
        fun actionGlobalSignUpFragment() :
                NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment() :
                NavDirections = NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean =
            true) : NavDirections =
            NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment() : NavDirections = NavGraphDirections.actionGlobalShopFragment()

        fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false,
                                     url: String? = null) : NavDirections =
            NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        /**
         * forceAdmin has no default, so every caller must pass it.
         */
        fun actionGlobalAdminFragment(forceAdmin: Boolean) :
                NavDirections = NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
