/*
 * Shows the level of the user saved on the device next to the level of a previous player passed in
 * as a navigation argument, so the player can pick one account to keep. Either button asks
 * AccountSyncViewModel to promote the same login onto the chosen user id. When the view model
 * raises its success event, the fragment moves on to the sign-up confirmation screen.
 */
package com.seldalin.funbelote.presentation.ui.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seldalin.funbelote.R
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSyncFragment : ImmersiveDialogFragment(R.layout.fragment_account_sync) {

    private val accountSyncViewModel: AccountSyncViewModel by viewModel()

    private val args: AccountSyncFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getter fetches the saved user on every access, so it is read once here. This keeps
        // the level text and the actual-account button tied to the same User.
        val actualUser = accountSyncViewModel.user

        requireView().findViewById<TextView>(R.id.tv_account_sync_actual_level).apply {
            text = getString(R.string.account_sync_level, actualUser.playerXp.level.toString())
        }
        requireView().findViewById<TextView>(R.id.tv_account_sync_prev_level).apply {
            text = getString(R.string.account_sync_level, args.prevUser.playerXp.level.toString())
        }
        // Both buttons send the same login and differ only in which user id they pass.
        requireView().findViewById<MediumButtonView>(R.id.bt_account_sync_prev).setOnClickListener {
            accountSyncViewModel.promoteFromSync(args.login, args.prevUser.id)
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_account_sync_actual).setOnClickListener {
            accountSyncViewModel.promoteFromSync(args.login, actualUser.id)
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // navigation is only attempted while the view exists.
        accountSyncViewModel.promoteSuccessLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateSafe(AccountSyncFragmentDirections.actionAccountSyncFragmentToSignUpConfirmationFragment())
        }
    }
}
