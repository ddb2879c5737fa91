/*
 * Dialog shown after a forced disconnect: it displays the reason's text and offers a reconnect
 * button. Pressing the button asks ForceDisconnectViewModel to reconnect and shows the fullscreen
 * loading. Once reconnectedLiveData emits, the dialog pops the game screen if that is the current
 * destination, then dismisses itself.
 */
package com.seldalin.funbelote.presentation.ui.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.LoadingHandler
import com.seldalin.funbelote.presentation.model.DisconnectReasonUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForceDisconnectFragment: ImmersiveDialogFragment(R.layout.fragment_force_disconnect) {

    companion object {
        private const val ARG_DISCONNECT_REASON = "ARG_DISCONNECT_REASON"

        fun start(disconnectReason: DisconnectReasonUI) = ForceDisconnectFragment().apply {
            arguments = bundleOf(ARG_DISCONNECT_REASON to disconnectReason)
        }
    }

    /**
     * Lazy without synchronization; it is reached here only from onViewCreated and a click
     * listener, both on the main thread.
     */
    private val forceDisconnectViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ForceDisconnectViewModel>()
    }

    private val loadingHandler: LoadingHandler by lazy {
        LoadingHandler.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reason is required: start puts the given one into the arguments, and a missing one
        // throws here. Its text field is a string resource id.
        val disconnectReason = requireArguments().getParcelable<DisconnectReasonUI>(ARG_DISCONNECT_REASON)!!
        requireView().findViewById<TextView>(R.id.tv_force_disconnect_subtitle).text = getString(disconnectReason.text)
        requireView().findViewById<MediumButtonView>(R.id.bt_force_disconnect_reconnect).setOnClickListener {
            forceDisconnectViewModel.reconnect()
            loadingHandler.showFullscreenLoading()
        }
        forceDisconnectViewModel.reconnectedLiveData.observe(viewLifecycleOwner) {
            // The game screen is popped only when it is on top, so a reconnect while another
            // screen is current just closes the dialog.
            if (findNavController().currentDestination?.id == R.id.gameFragment) {
                findNavController().popBackStack()
            }
            dismiss()
        }
    }

}
