/*
 * Builds the navigation requests that leave the training level screen. The companion's functions
 * are the only way in, since the constructor is private. The function leading to the game screen
 * wraps its arguments in a private data class. That class's getArguments packs them into a Bundle
 * under fixed string keys. Every other function forwards unchanged to the app-wide
 * NavGraphDirections. Each request pairs an action id from R with the bundle the target
 * destination reads back.
 */
package com.seldalin.funbelote.presentation.ui.level.training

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

class TrainingFragmentDirections private constructor() {
  /**
   * Holds the game-screen arguments, with defaults matching the companion factory, so omitted
   * values reach the bundle as false, 0L or null.
   */
  private data class ActionTrainingLevelFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0L,
    val tournamentInfo: TournamentInfoUI? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_trainingLevelFragment_to_gameFragment

    /**
     * The suppression covers the casts below, which the checker cannot prove for these model
     * types; each cast only runs inside a branch whose isAssignableFrom test has already confirmed
     * the interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelableArray("gameData", this.gameData)
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
          // gameInfo is required, so a type supporting neither interface fails here when the
          // bundle is built, whereas the optional player, opponent and tournament values below are
          // simply left out of the bundle in that case.
          throw UnsupportedOperationException(GameInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          // The nullable cast lets a null player be stored as a null entry under its key instead
          // of throwing.
          result.putParcelable("player", this.player as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("player", this.player as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("opponent", this.opponent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("opponent", this.opponent as Serializable?)
        }
        // Stores 0L when no challenge is given, so the receiving side sees the same value for an
        // absent id and an explicit zero.
        result.putLong("challengeId", this.challengeId)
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
     * For example, calling this with only gameData and gameInfo yields replay=false,
     * onBoarding=false, challengeId=0 and null player, opponent and tournamentInfo in the bundle.
     */
    public fun actionTrainingLevelFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0L,
      tournamentInfo: TournamentInfoUI? = null,
    ): NavDirections = ActionTrainingLevelFragmentToGameFragment(
      gameData = gameData,
      gameInfo = gameInfo,
      replay = replay,
      onBoarding = onBoarding,
      player = player,
      opponent = opponent,
      challengeId = challengeId,
      tournamentInfo = tournamentInfo,
    )

    /**
     * These global actions take their ids and argument keys from NavGraphDirections, so changes to
     * them belong there.
     */
    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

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
