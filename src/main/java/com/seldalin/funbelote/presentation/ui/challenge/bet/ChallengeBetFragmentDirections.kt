/*
 * Builds the navigation actions that leave the bet screen. A private action class holds the
 * arguments for opening the game screen and packs them into a Bundle when the navigator calls
 * getArguments. The companion factories create that action or pass straight through to
 * NavGraphDirections for the global actions. This gives callers on this screen one entry point for
 * both kinds.
 */
package com.seldalin.funbelote.presentation.ui.challenge.bet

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

/**
 * The private constructor makes the companion factories the only way to get directions.
 */
class ChallengeBetFragmentDirections private constructor() {
  private data class ActionChallengeBetFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0,
    val tournamentInfo: TournamentInfoUI? = null
  ) : NavDirections {
    /**
     * Links this action to the entry in the navigation graph's resource ids.
     */
    override fun getActionId(): Int = R.id.action_challengeBetFragment_to_gameFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // putParcelableArray accepts this array only because GameDataUI is a Parcelable subtype,
        // so the elements are stored without any check.
        result.putParcelableArray("gameData", this.gameData)
        // gameInfo is non-null, so it is cast without "?". If GameInfo implemented neither
        // interface, building the arguments would throw.
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
          throw UnsupportedOperationException(GameInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        // Unlike gameInfo, if PlayerUI implemented neither interface, player would be left out of
        // the bundle without an exception. A null player is still stored because the check is on
        // the class.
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
        // challengeId is always written, so a receiver reads 0 when no challenge was given.
        result.putLong("challengeId", this.challengeId)
        // tournamentInfo follows the same rule as the players: it is stored as Parcelable or
        // Serializable depending on its class, and null values are kept.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The defaults match the data class. For example, passing only gameData and gameInfo gives
     * replay false, onBoarding false, null player and opponent, challengeId 0 and no tournament.
     */
    fun actionChallengeBetFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0,
      tournamentInfo: TournamentInfoUI? = null
    ): NavDirections = ActionChallengeBetFragmentToGameFragment(gameData, gameInfo, replay,
        onBoarding, player, opponent, challengeId, tournamentInfo)

    /**
     * The global actions pass their arguments and defaults unchanged to NavGraphDirections.
     */
    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true here, so the profile opens with challenging allowed unless the
     * caller says otherwise.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * helpUrl is required, while onBoarding and url are optional and default to false and null.
     */
    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so every caller must choose it.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
