/*
 * Shows a dialog fragment unless one of the same class is already attached, and routes its result
 * to the caller's callbacks. launchPopup checks for a duplicate, shows the dialog, then listens
 * for the "requestAction" result and maps the PopupAction in its bundle to onAction or onPop. Any
 * other value is ignored.
 */
package com.seldalin.funbelote.presentation.ui.main

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import com.seldalin.funbelote.presentation.model.PopupAction
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import timber.log.Timber

object PopupManager {

    fun launchPopup(
        fragmentInstance: ImmersiveDialogFragment,
        fragmentManager: FragmentManager,
        onAction: () -> Unit = {},
        onPop: () -> Unit = {},
    ) {
        if (!checkPopupAlreadyExist(fragmentInstance, fragmentManager)) {
            fragmentInstance.show(fragmentManager, null)
            try {
                fragmentInstance.setFragmentResultListener("requestAction") { _, bundle ->
                    when (bundle.getParcelable<PopupAction>("popupAction")) {
                        PopupAction.CALL_ACTION -> onAction()
                        PopupAction.CLOSE_AND_POP -> onPop()
                        else -> {
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                // If registering the listener throws IllegalStateException, the error is logged
                // and the dialog, already shown, gets no callbacks.
                Timber.e("Impossible to open popup ${fragmentInstance.id}")
            }
        } else {
            Timber.d("Do not launch popup because already exist in backstack")
        }
    }

    // A popup counts as already shown when a fragment of the same class is attached.
    private fun checkPopupAlreadyExist(fragmentInstance: ImmersiveDialogFragment, fragmentManager: FragmentManager): Boolean {
        fragmentManager.fragments.forEach {
            // Compares exact runtime classes, so a subclass instance does not count as a
            // duplicate.
            if (it.javaClass == fragmentInstance.javaClass) {
                return true
            }
        }
        return false
    }
}
