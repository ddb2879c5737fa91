/*
 * Builds the navigation actions that leave the challenge history screen, each pairing a
 * destination action id with a Bundle of arguments. Callers use the companion factories, which
 * hide the private data classes behind the NavDirections type; a navigation controller then reads
 * getActionId and getArguments. Each getArguments stores a model object as Parcelable when its
 * class implements Parcelable, otherwise as Serializable, and throws for a required argument of
 * neither kind. The global actions do no packing here and hand off to NavGraphDirections.
 */
package com.seldalin.funbelote.presentation.ui.challenge.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.ChallengeDetailUI
import com.seldalin.funbelote.presentation.model.DealHistoryCell
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, so this class is
 * never instantiated itself.
 */
class ChallengeHistoryFragmentDirections private constructor() {
  /**
   * Carries the arguments for opening the replay chooser; all seven must be given at construction,
   * and two of them may be null.
   */
  private data class ActionChallengeHistoryFragmentToChallengeReplayChooserFragment(
    val player: PlayerUI,
    val opponent: PlayerUI,
    val dealHistoryCell: DealHistoryCell?,
    val challengeDetail: ChallengeDetailUI?,
    val gameType: GameTypeUI,
    val gameIdPlayer: Long,
    val gameIdOpponent: Long,
  ) : NavDirections {
    /**
     * The action id ties this bundle to one route in the navigation resources, so navigating with
     * it only works from a screen where that route exists.
     */
    override fun getActionId(): Int = R.id.action_challengeHistoryFragment_to_challengeReplayChooserFragment
      /**
       * This annotation applies to getArguments below and silences warnings on its casts, which
       * are checked against the declared types only at run time.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is made on the declared class, not on the instance, so the same branch runs on
        // every call; Parcelable is tried first, so a class implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("player", this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("player", this.player as Serializable)
        } else {
          throw UnsupportedOperationException(PlayerUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Opponent repeats the player test because both have type PlayerUI; only the key differs.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("opponent", this.opponent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("opponent", this.opponent as Serializable)
        } else {
          throw UnsupportedOperationException(PlayerUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable cast lets a null dealHistoryCell through, so the key is stored with a null
        // value rather than left out.
        if (Parcelable::class.java.isAssignableFrom(DealHistoryCell::class.java)) {
          result.putParcelable("dealHistoryCell", this.dealHistoryCell as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DealHistoryCell::class.java)) {
          result.putSerializable("dealHistoryCell", this.dealHistoryCell as
              Serializable?)
        } else {
          throw UnsupportedOperationException(DealHistoryCell::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)) {
          result.putParcelable("challengeDetail", this.challengeDetail as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeDetailUI::class.java)) {
          result.putSerializable("challengeDetail", this.challengeDetail as
              Serializable?)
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
        // Longs need no type test; both game ids are always written, zero included.
        result.putLong("gameIdPlayer", this.gameIdPlayer)
        result.putLong("gameIdOpponent", this.gameIdOpponent)
        return result
      }
  }

  /**
   * Carries the game screen's data plus optional replay, onboarding, player, challenge and
   * tournament arguments; because it is a data class holding an array, equality compares gameData
   * by identity, so two instances with equal-content arrays are not equal.
   */
  private data class ActionChallengeHistoryFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0L,
    val tournamentInfo: TournamentInfoUI? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_challengeHistoryFragment_to_gameFragment
      @Suppress("CAST_NEVER_SUCCEEDS")

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The array is written with no type test, which compiles only because GameDataUI is a
        // Parcelable type.
        result.putParcelableArray("gameData", this.gameData)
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
        // Unlike the required arguments, these optional ones have no throwing branch: if PlayerUI
        // implemented neither interface, player and opponent would simply be absent from the
        // bundle.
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
        // With every default, a call giving only gameData and gameInfo yields challengeId 0,
        // replay and onBoarding false, and null player, opponent and tournamentInfo.
        result.putLong("challengeId", this.challengeId)
        // Same optional pattern; a null tournamentInfo is still stored under its key when the
        // class matches.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putParcelable("tournamentInfo", this.tournamentInfo as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putSerializable("tournamentInfo", this.tournamentInfo as
              Serializable?)
        }
        return result
      }
  }

  /**
   * Holds one nullable opponent for the bet screen.
   */
  private data class ActionChallengeHistoryFragmentToChallengeBetFragment(
    val opponent: PlayerUI?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_challengeHistoryFragment_to_challengeBetFragment
      @Suppress("CAST_NEVER_SUCCEEDS")

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Although the value may be null, the class test still throws when PlayerUI is neither
        // Parcelable nor Serializable, whatever the value.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("opponent", this.opponent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("opponent", this.opponent as Serializable?)
        } else {
          throw UnsupportedOperationException(PlayerUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes the same first four arguments as the game action but a different action id, so the same
   * game data opens the replay screen instead.
   */
  private data class ActionChallengeHistoryFragmentToGameReplayFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_challengeHistoryFragment_to_gameReplayFragment
      @Suppress("CAST_NEVER_SUCCEEDS")

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelableArray("gameData", this.gameData)
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
          throw UnsupportedOperationException(GameInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A caller relying on the defaults sends replay false to the replay screen; it must pass
        // true explicitly if the destination needs it.
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        return result
      }
  }

  /**
   * Factories return the private classes typed as NavDirections, so callers can reach only the
   * action id and the bundle.
   */
  companion object {
    /**
     * Arguments pass straight through; nothing is checked until getArguments runs.
     */
    public fun actionChallengeHistoryFragmentToChallengeReplayChooserFragment(
      player: PlayerUI,
      opponent: PlayerUI,
      dealHistoryCell: DealHistoryCell?,
      challengeDetail: ChallengeDetailUI?,
      gameType: GameTypeUI,
      gameIdPlayer: Long,
      gameIdOpponent: Long,
    ): NavDirections =
        ActionChallengeHistoryFragmentToChallengeReplayChooserFragment(player, opponent,
        dealHistoryCell, challengeDetail, gameType, gameIdPlayer, gameIdOpponent)

    /**
     * These factory defaults are the ones that take effect, since the factory always passes every
     * argument to the constructor.
     */
    public fun actionChallengeHistoryFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0L,
      tournamentInfo: TournamentInfoUI? = null,
    ): NavDirections = ActionChallengeHistoryFragmentToGameFragment(gameData, gameInfo, replay,
        onBoarding, player, opponent, challengeId, tournamentInfo)

    public fun actionChallengeHistoryFragmentToChallengeBetFragment(opponent: PlayerUI?):
        NavDirections = ActionChallengeHistoryFragmentToChallengeBetFragment(opponent)

    /**
     * Mirrors the game factory without the player, challenge and tournament arguments.
     */
    public fun actionChallengeHistoryFragmentToGameReplayFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
    ): NavDirections = ActionChallengeHistoryFragmentToGameReplayFragment(gameData, gameInfo,
        replay, onBoarding)

    /**
     * Global actions are exposed here so code on this screen reaches them through the same object;
     * each returns whatever NavGraphDirections builds.
     */
    public fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so the profile opens with challenging allowed unless the
     * caller passes false.
     */
    public fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * Only helpUrl is required; onBoarding falls back to false and url to null.
     */
    public fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so every caller must choose it.
     */
    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
