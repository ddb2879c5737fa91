/*
 * Base fragment for screens meant for signed-in players. It is open so screens like the account
 * screen can inherit its guest handling. When the view model reports a guest, it disables the
 * whole view tree and, after a short delay, opens the save-progression dialog.
 */
package com.seldalin.funbelote.presentation.ui.account

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Auth Fragment only
 */
open class AuthenticatedOnlyFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    private val authenticatedOnlyViewModel: AuthenticatedOnlyViewModel by viewModel()
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val showPopupHandler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only guests are affected; for other users the view is left untouched.
        if (isGuest()) {
            // The root view is cast to ViewGroup, so subclasses need a ViewGroup as their layout
            // root.
            disableEnableControls(view as ViewGroup)
            // The 300 ms delay lets the disabled screen show before the dialog opens.
            showPopupHandler.postDelayed({ findNavController().navigate(R.id.action_global_saveProgressionDialogFragment) }, 300)
        }
    }

    /**
     * Recurses through every descendant and disables it. The root itself stays enabled: for root →
     * list → button, both list and button are disabled.
     */
    private fun disableEnableControls(vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child: View = vg.getChildAt(i)
            child.isEnabled = false
            if (child is ViewGroup) {
                disableEnableControls(child)
            }
        }
    }

    protected fun isGuest() = authenticatedOnlyViewModel.isGuest()

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending dialog navigation so it cannot fire after the fragment's view is
        // gone.
        showPopupHandler.removeCallbacksAndMessages(null)
    }

}
