/*
 * Builds the navigation requests that leave the challenge screen. Each companion factory wraps its
 * arguments in a private data class, and the navigation component then calls getActionId and
 * getArguments on it to get the action and a Bundle. The receiving screen must read each argument
 * back under the same string key used here. Actions with no arguments use ActionOnlyNavDirections,
 * and the global actions pass straight to NavGraphDirections so they are defined in one place.
 */
package com.seldalin.funbelote.presentation.ui.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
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
 * The private constructor leaves the companion factories as the only entry point.
 */
class ChallengeFragmentDirections private constructor() {
  /**
   * The opponent and player are both required here. Being a data class gives it value equality, so
   * two requests with equal arguments compare as equal.
   */
  private data class ActionChallengeFragmentToChallengeHistoryFragment(
    public val opponent: PlayerUI,
    public val player: PlayerUI,
    public val challengeId: Long = 0L,
    public val scrollToContinue: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_challengeFragment_to_challengeHistoryFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested on the class at runtime before Serializable. If PlayerUI is
        // neither, getArguments throws UnsupportedOperationException instead of returning a
        // partial bundle.
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("opponent", this.opponent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("opponent", this.opponent as Serializable)
        } else {
          throw UnsupportedOperationException(PlayerUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("player", this.player as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("player", this.player as Serializable)
        } else {
          throw UnsupportedOperationException(PlayerUI::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If the caller omits challengeId it is 0L, and that value is still written, so the key is
        // always present.
        result.putLong("challengeId", this.challengeId)
        result.putBoolean("scrollToContinue", this.scrollToContinue)
        return result
      }
  }

  /**
   * Only gameData and gameInfo are required. The player, opponent and tournamentInfo default to
   * null, and replay and onBoarding default to false.
   */
  private data class ActionChallengeFragmentToGameFragment(
    public val gameData: Array<GameDataUI>,
    public val gameInfo: GameInfo,
    public val replay: Boolean = false,
    public val onBoarding: Boolean = false,
    public val player: PlayerUI? = null,
    public val opponent: PlayerUI? = null,
    public val challengeId: Long = 0L,
    public val tournamentInfo: TournamentInfoUI? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_challengeFragment_to_gameFragment
      @SuppressWarnings("CheckResult")

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The array is stored only as a Parcelable array, with no Serializable fallback, so this
        // step relies on the runtime type of GameDataUI being Parcelable.
        result.putParcelableArray("gameData", this.gameData as Array<Parcelable>)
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
        // This branch has no throwing else, unlike the history action. A null player is still
        // written under its key, so the receiver finds the key with a null value.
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
        result.putLong("challengeId", this.challengeId)
        // tournamentInfo is written under its key the same way, including when it is null.
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
        }
        return result
      }
  }

  /**
   * The opponent is nullable here, but an unsupported PlayerUI type still makes getArguments
   * throw.
   */
  private data class ActionChallengeFragmentToChallengeBetFragment(
    public val opponent: PlayerUI?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_challengeFragment_to_challengeBetFragment
      @SuppressWarnings("CheckResult")

    public override fun getArguments(): Bundle {
        val result = Bundle()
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
   * The factories mirror the defaults of the data classes, so callers can leave out any argument
   * that has a default.
   */
  public companion object {
    public fun actionChallengeFragmentToChallengeHistoryFragment(
      opponent: PlayerUI,
      player: PlayerUI,
      challengeId: Long = 0L,
      scrollToContinue: Boolean,
    ): NavDirections = ActionChallengeFragmentToChallengeHistoryFragment(opponent, player,
        challengeId, scrollToContinue)

    public fun actionChallengeFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0L,
      tournamentInfo: TournamentInfoUI? = null,
    ): NavDirections = ActionChallengeFragmentToGameFragment(gameData, gameInfo, replay,
        onBoarding, player, opponent, challengeId, tournamentInfo)

    public fun actionChallengeFragmentToChallengeBetFragment(opponent: PlayerUI?): NavDirections =
        ActionChallengeFragmentToChallengeBetFragment(opponent)

    /**
     * This action carries no arguments, so the friends screen gets an empty bundle.
     */
    public fun actionChallengeFragmentToFriendsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_challengeFragment_to_friendsFragment)

    /**
     * The global actions return whatever NavGraphDirections builds, so their keys and action ids
     * are defined there and not in this class.
     */
    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true unless the caller passes false.
     */
    public fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    public fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so every caller must state it.
     */
    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
