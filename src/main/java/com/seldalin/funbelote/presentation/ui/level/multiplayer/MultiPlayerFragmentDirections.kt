/*
 * Builds the navigation actions that leave the multiplayer screen: one action to matchmaking
 * carries its own arguments, and every other function hands its arguments unchanged to the
 * matching global action in NavGraphDirections. A caller passes the returned NavDirections to
 * navigation, which reads its action id and its argument Bundle. Argument conversion happens only
 * when that Bundle is requested, not when the action is created.
 */
package com.seldalin.funbelote.presentation.ui.level.multiplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.GameTypeUI
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain these actions.
 */
class MultiPlayerFragmentDirections private constructor() {
  companion object {
    /**
     * The receiving screen must read the keys "gameType", "gameInfo" and "fromGameTable", because
     * getArguments writes exactly those keys.
     */
    fun actionMultiPlayerFragmentToMatchmakingFragment(
      gameType: GameTypeUI,
      gameInfo: GameInfo,
      fromGameTable: Boolean
    ): NavDirections = ActionMultiPlayerFragmentToMatchmakingFragment(gameType, gameInfo,
        fromGameTable)

    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * Only the defaults differ between these wrappers: canChallenge is true here, and the help
     * action has onBoarding false and url null unless given.
     */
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
  }

  /**
   * Being a data class, two actions with equal arguments compare equal and share a hash code.
   */
  private data class ActionMultiPlayerFragmentToMatchmakingFragment(
    public val gameType: GameTypeUI,
    public val gameInfo: GameInfo,
    public val fromGameTable: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_multiPlayerFragment_to_matchmakingFragment

    /**
     * A new Bundle is built on each call, so changing it never alters the action.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first, so a type that implements both interfaces is stored as
        // a Parcelable; a type with neither throws UnsupportedOperationException here, at
        // navigation time.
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
        // The Boolean needs no type check and is stored as it is.
        result.putBoolean("fromGameTable", this.fromGameTable)
        return result
      }
  }
}
