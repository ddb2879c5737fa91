/*
 * Gives the replay screen shortcuts to app-wide navigation actions. The private constructor leaves
 * the companion functions as the only entry point, and each one passes its arguments unchanged to
 * the NavGraphDirections function of the same name and returns the NavDirections it builds.
 */
package com.seldalin.funbelote.presentation.ui.game

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class GameReplayFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignUpFragment(): NavDirections {
            return NavGraphDirections.actionGlobalSignUpFragment()
        }

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections {
            return NavGraphDirections.actionGlobalSaveProgressionDialogFragment()
        }

        /**
         * canChallenge defaults to true here, so callers can pass only the player.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections {
            return NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)
        }

        fun actionGlobalShopFragment(): NavDirections {
            return NavGraphDirections.actionGlobalShopFragment()
        }

        /**
         * The defaults here, onBoarding false and url null, are filled in before forwarding, so a
         * caller can pass only helpUrl.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)
        }

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections {
            return NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
        }
    }
}
