/*
 * Builds the navigation requests that lead away from the game screen. Each private data class
 * pairs one action id with a Bundle of its arguments, and the companion functions are the only way
 * to create them. Requests that go to global destinations are handed to NavGraphDirections, so
 * callers use this one object for both kinds. Arguments are stored under fixed string keys, and
 * the receiving screen must read them back with the same names and types.
 */
package com.seldalin.funbelote.presentation.ui.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

/**
 * The private constructor means nothing creates an instance; every request comes from the
 * companion object.
 */
class GameFragmentDirections private constructor() {
  /**
   * As data classes, two requests with equal arguments compare equal and share a hashCode.
   */
  private data class ActionGameFragmentToChallengeHistoryFragment(
    val opponent: PlayerUI,
    val player: PlayerUI,
    val challengeId: Long = 0L,
    val scrollToContinue: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_gameFragment_to_challengeHistoryFragment

    /**
     * A new Bundle is built on every call, so a caller that edits the returned Bundle does not
     * change this request.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class, not on the runtime object, so the same branch is
      // taken on every call. Parcelable is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putParcelable("opponent", this.opponent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
        result.putSerializable("opponent", this.opponent as Serializable)
      } else {
        // If PlayerUI implements neither interface, the failure happens when the arguments are
        // read, not when the request is created. Kotlin enums are Serializable, so an enum passes
        // the Serializable branch.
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
      // challengeId is written even when it is left at its default of 0L, so the receiver always
      // finds the key.
      result.putLong("challengeId", this.challengeId)
      result.putBoolean("scrollToContinue", this.scrollToContinue)
      return result
    }
  }

  private data class ActionGameFragmentToGameDealComparisonFragment(
    val gameId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_gameFragment_to_gameDealComparisonFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Only the game id is passed. The comparison screen must load everything else from it.
      result.putLong("gameId", this.gameId)
      return result
    }
  }

  private data class ActionGameFragmentToTournamentDetailFragment(
    val tournamentInfo: TournamentInfoUI,
    val playerId: Long = 0L,
    val userDealPlayed: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_gameFragment_to_tournamentDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The same Parcelable-then-Serializable choice used for PlayerUI, applied to
      // TournamentInfoUI.
      if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
        result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
        result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable)
      } else {
        throw UnsupportedOperationException(TournamentInfoUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // playerId defaults to 0L when the caller omits it. userDealPlayed is stored as an Int, so
      // the receiver must read it with getInt.
      result.putLong("playerId", this.playerId)
      result.putInt("userDealPlayed", this.userDealPlayed)
      return result
    }
  }

  private data class ActionGameFragmentToMatchmakingFragment(
    val gameType: GameTypeUI,
    val gameInfo: GameInfo,
    val fromGameTable: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_gameFragment_to_matchmakingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // gameType and gameInfo are each checked on their own, so one can be stored as Parcelable
      // while the other is stored as Serializable.
      if (Parcelable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
        result.putParcelable("gameType", this.gameType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GameTypeUI::class.java)) {
        result.putSerializable("gameType", this.gameType as Serializable)
      } else {
        throw UnsupportedOperationException(GameTypeUI::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
        result.putParcelable("gameInfo", this.gameInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
        result.putSerializable("gameInfo", this.gameInfo as Serializable)
      } else {
        throw UnsupportedOperationException(GameInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // fromGameTable has no default, so every caller must state whether it is leaving from the
      // game table.
      result.putBoolean("fromGameTable", this.fromGameTable)
      return result
    }
  }

  companion object {
    /**
     * The defaults here match those of the data class. Callers therefore need named arguments to
     * skip challengeId while still passing scrollToContinue.
     */
    fun actionGameFragmentToChallengeHistoryFragment(
      opponent: PlayerUI,
      player: PlayerUI,
      challengeId: Long = 0L,
      scrollToContinue: Boolean
    ): NavDirections = ActionGameFragmentToChallengeHistoryFragment(opponent, player, challengeId,
        scrollToContinue)

    fun actionGameFragmentToGameDealComparisonFragment(gameId: Long): NavDirections =
        ActionGameFragmentToGameDealComparisonFragment(gameId)

    fun actionGameFragmentToTournamentDetailFragment(
      tournamentInfo: TournamentInfoUI,
      playerId: Long = 0L,
      userDealPlayed: Int
    ): NavDirections = ActionGameFragmentToTournamentDetailFragment(tournamentInfo, playerId,
        userDealPlayed)

    fun actionGameFragmentToMatchmakingFragment(
      gameType: GameTypeUI,
      gameInfo: GameInfo,
      fromGameTable: Boolean
    ): NavDirections = ActionGameFragmentToMatchmakingFragment(gameType, gameInfo, fromGameTable)

    /**
     * The global actions below only forward to NavGraphDirections, so their ids and keys are
     * defined there.
     */
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so the profile is reached with challenging allowed unless the
     * caller passes false.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections
        = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    /**
     * url may be null and defaults to null, while helpUrl is always required.
     */
    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    /**
     * forceAdmin has no default, so each caller must choose it explicitly.
     */
    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
