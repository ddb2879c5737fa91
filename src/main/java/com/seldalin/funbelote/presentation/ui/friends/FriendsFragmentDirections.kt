/*
 * Builds the navigation directions available from the friends screen. The three local actions wrap
 * fixed action ids in ActionOnlyNavDirections and carry no arguments. The global actions pass
 * their arguments straight to NavGraphDirections, so graph-wide destinations can also be reached
 * from here. Callers use the companion functions and hand the resulting NavDirections to a
 * NavController.
 */
package com.seldalin.funbelote.presentation.ui.friends

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldalin.funbelote.NavGraphDirections
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.HelpUrl
import com.seldalin.funbelote.presentation.model.PlayerUI

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class FriendsFragmentDirections private constructor() {
  companion object {
    public fun actionFriendsFragmentToFiendsSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_fiendsSearchFragment)

    public fun actionFriendsFragmentToFriendsFacebookFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_friendsFacebookFragment)

    public fun actionFriendsFragmentToReferralFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friendsFragment_to_referralFragment)

    public fun actionGlobalSignUpFragment(): NavDirections =
        NavGraphDirections.actionGlobalSignUpFragment()

    public fun actionGlobalSaveProgressionDialogFragment(): NavDirections =
        NavGraphDirections.actionGlobalSaveProgressionDialogFragment()

    /**
     * canChallenge defaults to true, so a call such as actionGlobalProfileFragment(player) opens
     * the profile with challenging allowed.
     */
    public fun actionGlobalProfileFragment(player: PlayerUI, canChallenge: Boolean = true):
        NavDirections = NavGraphDirections.actionGlobalProfileFragment(player, canChallenge)

    public fun actionGlobalShopFragment(): NavDirections =
        NavGraphDirections.actionGlobalShopFragment()

    public
        /**
         * Unless given, onBoarding is false and url is null; both are forwarded unchanged.
         */
        fun actionGlobalHelpFragment(helpUrl: HelpUrl, onBoarding: Boolean = false, url: String? =
        null): NavDirections = NavGraphDirections.actionGlobalHelpFragment(helpUrl, onBoarding, url)

    public fun actionGlobalAdminFragment(forceAdmin: Boolean): NavDirections =
        NavGraphDirections.actionGlobalAdminFragment(forceAdmin)
  }
}
