/*
 * Asks the player what to do when they run out of coins. The "no" link closes the dialog and can
 * also leave the current screen. The get button opens the shop. The choice of leaving is passed in
 * through the arguments bundle by start, so it is kept when the fragment is recreated.
 */
package com.seldalin.funbelote.presentation.ui.level.multiplayer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.underline

class NoCoinsFragment : ImmersiveDialogFragment(R.layout.fragment_no_coins) {

    companion object {
        private const val ARG_SHOULD_QUIT = "ARG_SHOULD_QUIT"

        /**
         * Build the dialog with this factory rather than the constructor, so the quit flag is
         * stored in the arguments.
         */
        fun start(shouldQuitOnNo: Boolean): NoCoinsFragment {
            return NoCoinsFragment().apply {
                arguments = bundleOf(ARG_SHOULD_QUIT to shouldQuitOnNo)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without start.
        val shouldQuitOnNo = requireArguments().getBoolean(ARG_SHOULD_QUIT)
        requireView().findViewById<TextView>(R.id.tv_no_coins_no).apply {
            underline()
            setOnClickListener {
                dismiss()
                // When the flag is set, the back stack is also popped, so the player leaves the
                // screen that showed the dialog.
                if (shouldQuitOnNo) findNavController().popBackStack()
            }
        }
        requireView().findViewById<MediumButtonView>(R.id.bt_no_coins_get)
            .setOnClickListener {
                // Nothing is popped here, so leaving the shop returns to the screen that opened
                // the dialog.
                findNavController().navigate(
                    R.id.action_global_shopFragment
                )
                dismiss()
            }
    }
}
