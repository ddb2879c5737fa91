/*
 * Builds the navigation actions that leave the tournament deal ladder screen. A private
 * NavDirections data class carries the game replay arguments and packs them into a Bundle when
 * asked. The companion object exposes the factory functions, and the global ones forward to
 * NavGraphDirections. Callers only see NavDirections, so the action id and argument keys are fixed
 * here and must match what the destination reads.
 */
package com.seldalin.funbelote.presentation.ui.tournament.deal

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

class TournamentDealLadderFragmentDirections private constructor() {
  /**
   * Because this is a data class, equality compares fields, and the gameData field is compared by
   * array reference, not by its contents.
   */
  private data class ActionTournamentDealLadderFragmentToGameReplayFragment(
    public val gameData: Array<GameDataUI>,
    public val gameInfo: GameInfo,
    public val replay: Boolean = false,
    public val onBoarding: Boolean = false,
  ) : NavDirections {
    /**
     * The navigation controller uses this action id from the graph resource to find the replay
     * destination.
     */
    public override fun getActionId(): Int =
        R.id.action_tournamentDealLadderFragment_to_gameReplayFragment
      @Suppress("CAST_NEVER_SUCCEEDS")


    public override fun getArguments(): Bundle {
        // A new Bundle is built on every call.
        val result = Bundle()
        result.putParcelableArray("gameData", this.gameData)
        // The type of GameInfo is checked at run time, with Parcelable tried first. If it
        // implements both interfaces it is stored as Parcelable. If it implements neither,
        // getArguments throws, so navigating with this action fails at that point.
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
          throw UnsupportedOperationException(GameInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, and they hold false when the caller omits them.
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        return result
      }
  }

  public companion object {
    /**
     * Returns the replay action as a NavDirections, which hides the private class; its defaults
     * match the class defaults.
     */
    public fun actionTournamentDealLadderFragmentToGameReplayFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
    ): NavDirections =
        ActionTournamentDealLadderFragmentToGameReplayFragment(gameData, gameInfo, replay,
        onBoarding)

    /**
     * Global actions can be reached from any screen in the graph; these wrappers pass their
     * arguments unchanged to NavGraphDirections.
     */
    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, while every other boolean flag in this file defaults to
     * false.
     */
    public fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    public fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
