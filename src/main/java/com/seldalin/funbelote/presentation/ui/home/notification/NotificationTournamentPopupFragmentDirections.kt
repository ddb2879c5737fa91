/*
 * Exposes, under this popup's name, the app-wide navigation actions that any destination can use.
 * Each function forwards its arguments unchanged to the matching NavGraphDirections function and
 * returns the NavDirections it builds.
 */
package com.seldalin.funbelote.presentation.ui.home.notification

import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The constructor is private, so the class is used only through its companion functions.
 */
class NotificationTournamentPopupFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections = NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * When the caller passes only a player, canChallenge defaults to true.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections = NavGraphDirections.actionGlobalProfileFragment(player,
                canChallenge)

        fun actionGlobalShopFragment(): NavDirections = NavGraphDirections.actionGlobalShopFragment()

        /**
         * Only helpUrl is required: onBoarding defaults to false and url to null.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections = NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
