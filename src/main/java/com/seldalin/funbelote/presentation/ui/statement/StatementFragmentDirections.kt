/*
 * Exposes the navigation graph's global actions for the statement screen, each function passing
 * its arguments straight to NavGraphDirections and returning the NavDirections it builds.
 */
package com.seldalin.funbelote.presentation.ui.statement

import androidx.navigation.NavDirections

import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor leaves the companion functions as the only way in, with no instances.
 */
class StatementFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

    fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * Callers may omit canChallenge, which defaults to true.
     */
    fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
        NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

    /**
     * Only helpUrl is required; onBoarding defaults to false and url to null.
     */
    fun actionGlobalHelpFragment(
        helpUrl: HelpUrl,
        onBoarding: Boolean = false,
        url: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
