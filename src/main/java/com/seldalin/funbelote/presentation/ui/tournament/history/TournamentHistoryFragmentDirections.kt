/*
 * Offers the navigation actions available from the tournament history screen as NavDirections
 * values. One action, to the daily ladder, is built here and carries a tournament id. The others
 * pass straight through to NavGraphDirections with the same parameters and defaults.
 */
package com.seldalin.funbelote.presentation.ui.tournament.history

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class TournamentHistoryFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their tournament ids match. The class is
   * private, so callers only get it through the factory below.
   */
  private data class ActionTournamentHistoryFragmentToTournamentDailyLadderFragment(
    val tournamentId: Long
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_tournamentHistoryFragment_to_tournamentDailyLadderFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The id is stored as a Long under "tournamentId", so a reader must use the same key and
      // type.
      result.putLong("tournamentId", this.tournamentId)
      return result
    }
  }

  companion object {
    fun actionTournamentHistoryFragmentToTournamentDailyLadderFragment(tournamentId: Long):
        NavDirections = ActionTournamentHistoryFragmentToTournamentDailyLadderFragment(tournamentId)

    fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true here. In actionGlobalHelpFragment, onBoarding defaults to
     * false and url to null, so callers can leave them out.
     */
    fun actionGlobalProfileFragment(
      player: PlayerUI,
      canChallenge: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    fun actionGlobalHelpFragment(
      helpUrl: HelpUrl,
      onBoarding: Boolean = false,
      url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
