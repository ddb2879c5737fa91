/*
 * Supplies the NavDirections used to leave the account sync screen. One action leads to sign-up
 * confirmation and carries no arguments. The remaining actions forward their parameters unchanged
 * to NavGraphDirections.
 */
package com.seldalin.funbelote.presentation.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor leaves the companion object as the only way to reach these actions.
 */
class AccountSyncFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
         * argument bundle.
         */
        fun actionAccountSyncFragmentToSignUpConfirmationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountSyncFragment_to_signUpConfirmationFragment)

        fun actionGlobalSignUpFragment(): NavDirections =
            NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
            NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * If canChallenge is left out, it defaults to true.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
                NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
            NavGraphDirections.actionGlobalShopFragment()

        /**
         * If they are left out, onBoarding defaults to false and url to null.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ):
                NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding,
            url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
            NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
