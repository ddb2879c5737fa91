/*
 * Lists the navigation actions available from the home screen. Training level and multiplayer are
 * plain actions with no arguments. The sub-menu action packs subMenuId and title into a Bundle.
 * Each global action delegates to NavGraphDirections, so the home screen reuses the graph-wide
 * destinations with the same defaults.
 */
package com.seldalin.funbelote.presentation.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor leaves the companion's factory functions as the only entry points.
 */
class HomeFragmentDirections private constructor() {
    /**
     * Private, so callers can obtain it only through actionHomeFragmentToSubMenuFragment as a
     * NavDirections.
     */
    private data class ActionHomeFragmentToSubMenuFragment(
        val subMenuId: String,
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_subMenuFragment

        /**
         * The "subMenuId" and "title" keys must match the argument names that the destination
         * reads back.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("subMenuId", this.subMenuId)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun actionHomeFragmentToTrainingLevelFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_trainingLevelFragment)

        fun actionHomeFragmentToMultiPlayerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_homeFragment_to_multiPlayerFragment)

        fun actionHomeFragmentToSubMenuFragment(subMenuId: String, title: String):
                NavDirections = ActionHomeFragmentToSubMenuFragment(subMenuId, title)

        fun actionGlobalSignUpFragment(): NavDirections = NavGraphDirections.actionGlobalSignUpFragment()

        fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
                NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

        /**
         * canChallenge defaults to true, so the profile allows challenging unless the caller says
         * otherwise.
         */
        fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true): NavDirections =
                NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

        fun actionGlobalShopFragment(): NavDirections =
                NavGraphDirections.actionGlobalShopFragment()

        /**
         * By default this opens help without onboarding and without an explicit url.
         */
        fun actionGlobalHelpFragment(
            helpUrl: HelpUrl,
            onBoarding: Boolean = false,
            url: String? = null
        ) : NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl,onBoarding,url)

        /**
         * forceAdmin has no default and must always be supplied.
         */
        fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
            NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
    }
}
