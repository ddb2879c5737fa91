/*
 * Gives the give-up popup a set of navigation actions to global destinations. Each function only
 * forwards its arguments to NavGraphDirections and returns the NavDirections that a NavController
 * then navigates with.
 */
package com.seldalin.funbelote.presentation.ui.game.popup

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor means no instance can be made, so the functions are reached only through
 * the companion object.
 */
class GameGiveUpFragmentDirections private constructor() {
    companion object{

        fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()
        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()
        fun actionGlobalSaveProgressionDialogFragment(): NavDirections = NavGraphDirections.actionGlobalSaveProgressionDialogFragment()
        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections = NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
        /**
         * The defaults exist only at this level: a profile allows challenging and help opens
         * outside onboarding with no explicit URL unless the caller says otherwise.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)
        fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? = null): NavDirections = NavGraphDirections
            .actionGlobalHelpFragment(helpUrl, onBoarding, url)
    }
}
