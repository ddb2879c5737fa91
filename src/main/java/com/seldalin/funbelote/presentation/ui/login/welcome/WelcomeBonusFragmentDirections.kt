/*
 * Builds the navigation actions that leave the welcome-bonus screen, each returned to callers only
 * as NavDirections. Two actions are local private data classes that pack their own arguments into
 * a Bundle under fixed keys. The other factories forward to NavGraphDirections for global actions.
 * Default values in the factory parameters match those of the data classes, so omitted arguments
 * end up the same either way.
 */
package com.seldalin.funbelote.presentation.ui.login.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GameDataUI
import com.seldalin.funbelote.presentation.model.GameInfo
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.NotificationUI
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.model.TournamentInfoUI
import java.io.Serializable

class WelcomeBonusFragmentDirections private constructor() {
  companion object {
    /**
     * Only gameData and gameInfo are required; an omitted flag becomes false, an omitted player,
     * opponent or tournamentInfo becomes null, and an omitted challengeId becomes 0.
     */
    fun actionWelcomeBonusFragmentToGameFragment(
      gameData: Array<GameDataUI>,
      gameInfo: GameInfo,
      replay: Boolean = false,
      onBoarding: Boolean = false,
      player: PlayerUI? = null,
      opponent: PlayerUI? = null,
      challengeId: Long = 0,
      tournamentInfo: TournamentInfoUI? = null,
    ): NavDirections = ActionWelcomeBonusFragmentToGameFragment(
      gameData,
      gameInfo,
      replay,
      onBoarding,
      player,
      opponent,
      challengeId,
      tournamentInfo
    )

    fun actionWelcomeBonusFragmentToHomeFragment(moderationNotification: NotificationUI? = null):
        NavDirections = ActionWelcomeBonusFragmentToHomeFragment(moderationNotification)

    /**
     * Global actions are passed through unchanged, so their action ids and argument bundles come
     * from NavGraphDirections.
     */
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }

  /**
   * Being a data class, its generated equality compares the gameData array by reference, so two
   * actions built from separate arrays with equal contents are not equal.
   */
  private data class ActionWelcomeBonusFragmentToGameFragment(
    val gameData: Array<GameDataUI>,
    val gameInfo: GameInfo,
    val replay: Boolean = false,
    val onBoarding: Boolean = false,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0,
    val tournamentInfo: TournamentInfoUI? = null,
  ) : NavDirections {
    /**
     * getActionId and getArguments are read only when this direction is handed to navigation; the
     * Bundle is rebuilt on each call to getArguments.
     */
    override fun getActionId(): Int = R.id.action_welcomeBonusFragment_to_gameFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelableArray("gameData", this.gameData)
        // The checks look at the declared class, not the runtime value, so the same branch is
        // taken on every call; Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameInfo::class.java)) {
          result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
          // gameInfo is required, so a class that is neither kind makes the whole bundle fail
          // instead of the key being dropped.
          throw UnsupportedOperationException(GameInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("replay", this.replay)
        result.putBoolean("onBoarding", this.onBoarding)
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          // The cast is to a nullable type, so a null player is stored as a null entry under its
          // key; if PlayerUI were neither kind, no key would be written at all.
          result.putParcelable("player", this.player as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("player", this.player as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putParcelable("opponent", this.opponent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlayerUI::class.java)) {
          result.putSerializable("opponent", this.opponent as Serializable?)
        }
        // challengeId is always written, holding 0 when the caller omitted it.
        result.putLong("challengeId", this.challengeId)
        if (Parcelable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putParcelable("tournamentInfo", this.tournamentInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TournamentInfoUI::class.java)) {
          result.putSerializable("tournamentInfo", this.tournamentInfo as Serializable?)
        }
        return result
      }
  }

  private data class ActionWelcomeBonusFragmentToHomeFragment(
    val moderationNotification: NotificationUI? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_welcomeBonusFragment_to_homeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The same type selection as for the game action applies here, and a null notification
        // still writes the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(NotificationUI::class.java)) {
          result.putParcelable("moderationNotification", this.moderationNotification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationUI::class.java)) {
          result.putSerializable("moderationNotification", this.moderationNotification as Serializable?)
        }
        return result
      }
  }
}
