/*
 * Builds the navigation directions available from the player search screen. The one local action
 * wraps a fixed action id for the Facebook friends screen in ActionOnlyNavDirections. The global
 * actions delegate to NavGraphDirections, with the same signatures and defaults as in
 * FriendsFragmentDirections.
 */
package com.seldalin.funbelote.presentation.ui.friends

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

class FriendsSearchFragmentDirections private constructor() {
  companion object {
    /**
     * FriendsSearchFragment's Facebook button navigates with this action.
     */
    public fun actionFiendsSearchFragmentToFriendsFacebookFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fiendsSearchFragment_to_friendsFacebookFragment)

    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true when only player is given.
     */
    public fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    public
        /**
         * helpUrl is required; onBoarding defaults to false and url to null before forwarding.
         */
        fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? =
        null): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
