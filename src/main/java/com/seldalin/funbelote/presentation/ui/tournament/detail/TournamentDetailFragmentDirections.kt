/*
 * Builds the navigation actions that leave the tournament detail screen, each as a NavDirections
 * pairing an R.id action with a Bundle of arguments. Callers get them only through the companion
 * object's functions. Two actions are private data classes defined here, and the global ones are
 * passed on to NavGraphDirections. Arguments are packed only when getArguments is called, and a
 * runtime class check picks Parcelable or Serializable storage for each object type.
 */
package com.seldalin.funbelote.presentation.ui.tournament.detail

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

class TournamentDetailFragmentDirections private constructor() {
  /**
   * Holds what the game screen needs to open. The defaults match the companion factory, so any
   * value left out becomes false, null or zero.
   */
  private data class ActionTournamentDetailFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0,
    val tournamentInfo: TournamentInfoUI? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tournamentDetailFragment_to_gameFragment

    /**
     * Builds a new Bundle on each call. The receiving screen must read each key under the same
     * name and type used here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelableArray("gameData", this.gameData)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. A required argument that is neither kind throws, while the nullable
        // arguments below are simply left out of the Bundle.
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
          // A null player is still written under its key as a null Parcelable, so the key is
          // present even when no player was passed.
          result.putParcelable("player", this.player as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("player", this.player as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("opponent", this.opponent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("opponent", this.opponent as Serializable?)
        }
        // If the factory is called without a challengeId, 0 is stored.
        result.putLong("challengeId", this.challengeId)
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
        }
        return result
      }
  }

  /**
   * Opens the deal ladder for one deal of a tournament. All three arguments are required and have
   * no defaults.
   */
  private data class ActionTournamentDetailFragmentToTournamentDealLadderFragment(
    val tournamentInfo: TournamentInfoUI,
    val dealId: Long,
    val dealNumber: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_tournamentDetailFragment_to_tournamentDealLadderFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // tournamentInfo is required here, so a type that is neither Parcelable nor Serializable
        // fails with UnsupportedOperationException when the arguments are read, instead of being
        // skipped.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
        } else {
          throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("dealId", this.dealId)
        result.putInt("dealNumber", this.dealNumber)
        return result
      }
  }

  /**
   * This is the only public way to create these directions, because the class constructor and both
   * action classes are private.
   */
  companion object {
    fun actionTournamentDetailFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0,
      tournamentInfo: TournamentInfoUI? = null
    ): NavDirections =
        ActionTournamentDetailFragmentToGameFragment(gameData, gameInfo, replay, onBoarding, player,
            opponent, challengeId, tournamentInfo)

    fun actionTournamentDetailFragmentToTournamentDealLadderFragment(
      tournamentInfo: TournamentInfoUI,
      dealId: Long,
      dealNumber: Int
    ): NavDirections =
        ActionTournamentDetailFragmentToTournamentDealLadderFragment(tournamentInfo, dealId,
            dealNumber)

    /**
     * The global actions below add no logic of their own. They pass their arguments unchanged to
     * NavGraphDirections, so this screen reaches them through the same entry point as its own
     * actions.
     */
    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.Companion.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.Companion.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
        NavGraphDirections.Companion.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.Companion.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.Companion.actionGlobalHelpFragment(helpUrl, onBoarding,
        url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.Companion.actionGlobalAdminFragment(forceAdmin)
  }
}
