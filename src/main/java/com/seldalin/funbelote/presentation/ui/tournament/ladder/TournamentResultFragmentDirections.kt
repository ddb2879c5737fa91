/*
 * Lists the navigation actions reachable from the tournament result screen. Every one of them
 * forwards to the matching global action in `NavGraphDirections`, passing its arguments unchanged.
 */
package com.seldalin.funbelote.presentation.ui.tournament.ladder

import androidx.navigation.NavDirections

import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor means callers reach these actions only through the companion object.
 */
class TournamentResultFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * Without an explicit value, the profile opens with `canChallenge` set to true.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
            NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * The defaults send a help screen with `onBoarding` false and no URL unless the caller gives
     * them.
     */
    fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? = null): NavDirections =
            NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
            NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
