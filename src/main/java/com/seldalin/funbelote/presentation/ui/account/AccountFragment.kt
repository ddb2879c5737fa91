/*
 * Account screen that fills its header from the saved user and offers buttons for stats, profile
 * editing, logout and going back. The base class runs its guest check first. For a guest, the
 * controls are disabled and the save-progression popup is scheduled, but the user data is still
 * bound here.
 */
package com.seldalin.funbelote.presentation.ui.account

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import kotlinx.android.synthetic.main.fragment_account.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Account fragment
 */
class AccountFragment : AuthenticatedOnlyFragment(R.layout.fragment_account) {

    private val accountViewModel: AccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first so the base guest handling sees the freshly created view before the
        // listeners below are attached.
        super.onViewCreated(view, savedInstanceState)
        // Read once, when the view is created. The values shown are not refreshed while the screen
        // stays open.
        val user = accountViewModel.getUser()
        coin_account.setCoinNumber(user.coins)
        avatar_account.setAvatar(user.player)
        avatar_account.setPlayerLevel(user.player.playerXp.level)
        tv_account_name.text = user.player.displayName
        epv_account.setProgression(user.player.playerXp)
        bt_account_stat.setOnClickListener {
            // Passes the current user's player so the profile screen opens on them, with
            // canChallenge left at its default of true.
            findNavController().navigateSafe(
                AccountFragmentDirections.actionGlobalProfileFragment(user.player)
            )
        }
        bt_account_profile.setOnClickListener {
            findNavController().navigateSafe(
                AccountFragmentDirections.actionAccountFragmentToEditProfileFragment()
            )
        }
        bt_account_logout.setOnClickListener {
            findNavController().navigateSafe(
                AccountFragmentDirections.actionAccountFragmentToDisconnectFragment()
            )
        }

        back_bt_account.setOnClickListener {
            // Returns to the previous destination instead of navigating to a fixed screen.
            findNavController().popBackStack()
        }

    }

}
