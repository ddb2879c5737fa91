/*
 * Shows the disconnect confirmation dialog. The confirm link asks DisconnectViewModel to
 * disconnect, and cancel only pops the dialog. When the view model signals completion, the
 * fragment moves to the welcome screen.
 */
package com.seldalin.funbelote.presentation.ui.account.disconnect

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.navigateSafe
import com.seldalin.funbelote.R
import com.seldalin.funbelote.underline
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import kotlinx.android.synthetic.main.fragment_disconnect.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisconnectFragment : ImmersiveDialogFragment(R.layout.fragment_disconnect, true) {

    /**
     * Koin's viewModel delegate creates this lazily on first access and scopes it to the fragment,
     * so it survives configuration changes.
     */
    private val disconnectViewModel: DisconnectViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_disconnect_confirm.underline()
        tv_disconnect_confirm.setOnClickListener {
            disconnectViewModel.disconnect()
        }

        bt_disconnect_cancel.setOnClickListener {
            findNavController().popBackStack()
        }

        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        disconnectViewModel.disconnectedLiveData.observe(viewLifecycleOwner) {
            // No referrerId is passed, so the welcome destination gets null under that key.
            findNavController().navigateSafe(DisconnectFragmentDirections
                    .actionDisconnectFragmentToWelcomeFragment())
        }
    }
}
