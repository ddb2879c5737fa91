/*
 * Builds the navigation requests that leave the profile screen. Each companion factory wraps its
 * arguments in a private data class implementing NavDirections, which pairs a fixed action id with
 * a Bundle built anew on every getArguments call. Callers hand the returned object to a
 * NavController, and the destination reads the values back under the same string keys. Global
 * actions are forwarded unchanged to NavGraphDirections, so profile code can reach every route
 * through this one class.
 */
package com.seldalin.funbelote.presentation.ui.profile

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
 * The private constructor means the class is never instantiated; only its companion object is
 * used.
 */
class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToChallengeBetFragment(
    val opponent: PlayerUI?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_challengeBetFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tests the class, not the value, so a null opponent still takes the Parcelable
      // branch and stores null under "opponent". If PlayerUI implemented neither interface, the
      // failure would surface only when getArguments runs during navigation, not when the object
      // is created.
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
   * challengeId has a default of 0 but scrollToContinue has none, so every caller must state
   * whether to scroll.
   */
  private data class ActionProfileFragmentToChallengeHistoryFragment(
    val opponent: PlayerUI,
    val player: PlayerUI,
    val challengeId: Long = 0,
    val scrollToContinue: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_challengeHistoryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putParcelable("opponent", this.opponent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putSerializable("opponent", this.opponent as Serializable)
      } else {
        throw UnsupportedOperationException(PlayerUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // player goes through the same type test as opponent, so both keys always use the same put
      // method.
      if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putParcelable("player", this.player as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putSerializable("player", this.player as Serializable)
      } else {
        throw UnsupportedOperationException(PlayerUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The id is written even when left at 0, so the destination always finds the key.
      result.putLong("challengeId", this.challengeId)
      result.putBoolean("scrollToContinue", this.scrollToContinue)
      return result
    }
  }

  /**
   * Because gameData is an array, the generated data class equality compares it by reference. For
   * example, two instances built from equal but distinct arrays are not equal.
   */
  private data class ActionProfileFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0,
    val tournamentInfo: TournamentInfoUI? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_gameFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // gameData is stored as a Parcelable array without the type test applied to the other
      // values.
      result.putParcelableArray("gameData", this.gameData as Array<Parcelable>)
      // gameInfo is required, so it is cast to a non-null type, and an unsupported class throws
      // just like the challenge actions.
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
      // This branch has no else, so if PlayerUI implemented neither interface the "player" key
      // would be left out and the destination would fall back to its own default.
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
      // tournamentInfo defaults to null, so when it is omitted the Parcelable branch stores null
      // under "tournamentInfo".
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
     * The factory's return type is NavDirections, which keeps the private class hidden from
     * callers.
     */
    fun actionProfileFragmentToChallengeBetFragment(opponent: PlayerUI?): NavDirections =
        ActionProfileFragmentToChallengeBetFragment(opponent)

    fun actionProfileFragmentToChallengeHistoryFragment(
      opponent: PlayerUI,
      player: PlayerUI,
      challengeId: Long = 0,
      scrollToContinue: Boolean
    ): NavDirections = ActionProfileFragmentToChallengeHistoryFragment(opponent, player,
        challengeId, scrollToContinue)

    /**
     * Default values here mirror the data class constructor, so a call passing only gameData and
     * gameInfo gives replay false, onBoarding false, null players and tournament, and challengeId
     * 0.
     */
    fun actionProfileFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0,
      tournamentInfo: TournamentInfoUI? = null
    ): NavDirections = ActionProfileFragmentToGameFragment(gameData, gameInfo, replay, onBoarding,
        player, opponent, challengeId, tournamentInfo)

    /**
     * The global actions below only delegate; their ids and bundles come entirely from
     * NavGraphDirections.
     */
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections
        = NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so callers must pass false explicitly to open a profile
     * without the challenge option.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections
        = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * Only helpUrl is required; url defaults to null and onBoarding to false.
     */
    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections
        = NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
