/*
 * Builds the navigation actions the tournament screen can take, each one a NavDirections that
 * pairs an action id with a Bundle of arguments. The companion methods return a private data class
 * for the three destinations that belong to the tournament screen and delegate to
 * NavGraphDirections for the global ones. Each data class fills a new Bundle only when
 * getArguments is called, and the receiving screen must read the same key names back.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameModeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

class TournamentFragmentDirections private constructor() {
  companion object {
    fun actionTournamentFragmentToTournamentContinueFragment(tournamentInfo: TournamentInfoUI):
        NavDirections = ActionTournamentFragmentToTournamentContinueFragment(tournamentInfo)

    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    /**
     * These defaults match the data class defaults, so a caller can pass just gameData and
     * gameInfo; replay and onBoarding then go out as false, challengeId as 0, and player, opponent
     * and tournamentInfo as null.
     */
    fun actionTournamentFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0,
      tournamentInfo: TournamentInfoUI? = null
    ): NavDirections = ActionTournamentFragmentToGameFragment(gameData, gameInfo, replay, onBoarding,
        player, opponent, challengeId, tournamentInfo)

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)

    fun actionTournamentFragmentToTournamentHistoryFragment(mode: GameModeUI,
        tournamentType: String): NavDirections = ActionTournamentFragmentToTournamentHistoryFragment(mode,
        tournamentType)
  }

  /**
   * Holds only the non-null tournamentInfo, and its id and bundle are fixed for the whole life of
   * the object.
   */
  private data class ActionTournamentFragmentToTournamentContinueFragment(
    val tournamentInfo: TournamentInfoUI
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tournamentFragment_to_tournamentContinueFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Same interface check as the other required arguments: Parcelable first, then Serializable,
      // and otherwise UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
        result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
        result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
      } else {
        throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Holds the full argument set for starting a game. Because gameData is an Array, the equals
   * method of this data class compares that field by reference and not by contents.
   */
  private data class ActionTournamentFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0,
    val tournamentInfo: TournamentInfoUI? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tournamentFragment_to_gameFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This call only compiles because GameDataUI is a Parcelable type, so the array needs no
      // runtime check here.
      result.putParcelableArray("gameData", this.gameData)
      if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
        result.putParcelable("gameInfo", this.gameInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
        result.putSerializable("gameInfo", this.gameInfo as Serializable)
      } else {
        throw UnsupportedOperationException(GameInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The booleans and challengeId are always written, so the receiving screen sees false or 0
      // when the caller used the defaults.
      result.putBoolean("replay", this.replay)
      result.putBoolean("onBoarding", this.onBoarding)
      // A nullable argument is written even when it is null, as a null entry under its key. If
      // PlayerUI implemented neither interface, the key would be left out instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putParcelable("player", this.player as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putSerializable("player", this.player as Serializable?)
      }
      // The opponent goes through the same check as player, under its own key.
      if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putParcelable("opponent", this.opponent as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putSerializable("opponent", this.opponent as Serializable?)
      }
      result.putLong("challengeId", this.challengeId)
      // The nullable tournamentInfo is handled like player, so a game started without a tournament
      // gets a null entry under this key.
      if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
        result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
        result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
      }
      return result
    }
  }

  /**
   * This action sends the game mode under the key "mode", not "gameMode" as in
   * TournamentFragmentArgs, so the history screen must read "mode".
   */
  private data class ActionTournamentFragmentToTournamentHistoryFragment(
    val mode: GameModeUI,
    val tournamentType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tournamentFragment_to_tournamentHistoryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A required argument, so a type that is neither Parcelable nor Serializable throws instead
      // of being skipped.
      if (Parcelable::class.java.isAssignableFrom(GameModeUI::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GameModeUI::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(GameModeUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The tournament type string is passed through unchanged from the caller.
      result.putString("tournamentType", this.tournamentType)
      return result
    }
  }
}
