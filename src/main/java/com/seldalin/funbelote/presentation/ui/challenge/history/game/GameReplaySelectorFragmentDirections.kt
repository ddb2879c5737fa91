/*
 * Supplies the navigation actions that leave the game replay selector screen, each as an
 * androidx.navigation NavDirections value that pairs an action id with an argument Bundle. One
 * private action leads to the game replay screen and packs its own arguments. The other factory
 * methods forward to NavGraphDirections with their arguments unchanged.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

/**
 * The private constructor leaves the companion factory methods as the only entry point.
 */
class GameReplaySelectorFragmentDirections private constructor() {
    /**
     * Kept private so callers build it only through
     * actionGameReplaySelectorFragmentToGameReplayFragment and see it only as NavDirections.
     */
    private data class ActionGameReplaySelectorFragmentToGameReplayFragment(
        val gameData: Array<GameDataUI>,
        val gameInfo: GameInfo,
        val replay: Boolean = false,
        val onBoarding: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_gameReplaySelectorFragment_to_gameReplayFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // gameData is stored directly as a parcelable array, without the run-time type
                // check that gameInfo gets below.
                result.putParcelableArray("gameData", this.gameData)
                // Parcelable takes precedence over Serializable when GameInfo implements both. A
                // type with neither makes getArguments throw when it is called, not when the
                // action is built.
                if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
                    result.putParcelable("gameInfo", this.gameInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
                    result.putSerializable("gameInfo", this.gameInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(GameInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both flags are always written, defaults included, so the receiving screen finds
                // replay and onBoarding set to false when the caller passed none.
                result.putBoolean("replay", this.replay)
                result.putBoolean("onBoarding", this.onBoarding)
                return result
            }
    }

    companion object {
        fun actionGameReplaySelectorFragmentToGameReplayFragment(
            gameData: Array<GameDataUI>,
            gameInfo: GameInfo,
            replay: Boolean = false,
            onBoarding: Boolean = false,
        ): NavDirections = ActionGameReplaySelectorFragmentToGameReplayFragment(gameData, gameInfo,
                replay, onBoarding)

        fun actionGlobalSignUpFragment(): NavDirections =
                NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
                NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * The global actions keep their own defaults here, such as canChallenge true, onBoarding
         * false and url null, so callers may omit those arguments.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
                NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
                NavGraphDirections.actionGlobalShopFragment()

        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
                NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
