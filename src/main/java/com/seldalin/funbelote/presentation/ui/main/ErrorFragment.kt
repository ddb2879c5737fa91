/*
 * Shows an error dialog whose text comes from an explicit message or else from a ServerErrorUI,
 * and reports the user's choice back to the caller as a fragment result. getInstance packs all
 * options into the arguments bundle. onViewCreated reads them, picks the text and wires the
 * buttons through setupError. Both buttons end in closeError, which dismisses the dialog and posts
 * a PopupAction under the "requestAction" key. When admin access is enabled, tapping the error
 * image leaves for the admin screen instead.
 */
package com.seldalin.funbelote.presentation.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.PopupAction
import com.seldalin.funbelote.presentation.model.ServerErrorUI
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.show
import com.seldalin.funbelote.underline

class ErrorFragment : ImmersiveDialogFragment(R.layout.fragment_error) {

    companion object {
        private const val ARG_SERVER_ERROR = "ARG_SERVER_ERROR"
        private const val ARG_SHOW_RETRY = "ARG_SHOW_RETRY"
        private const val ARG_ENABLE_ADMIN = "ARG_ENABLE_ADMIN"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_SHOULD_POP = "ARG_SHOULD_POP"

        fun getInstance(serverError: ServerErrorUI?, showRetry: Boolean, message: String? = null, enableAdmin: Boolean = false, shouldPop: Boolean = false) =
            ErrorFragment().apply {
                arguments = bundleOf(
                    ARG_SERVER_ERROR to serverError,
                    ARG_SHOW_RETRY to showRetry,
                    ARG_MESSAGE to message,
                    ARG_ENABLE_ADMIN to enableAdmin,
                    ARG_SHOULD_POP to shouldPop
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serverError = requireArguments().getParcelable<ServerErrorUI>(ARG_SERVER_ERROR)
        val showRetry = requireArguments().getBoolean(ARG_SHOW_RETRY)
        val message = requireArguments().getString(ARG_MESSAGE)
        val shouldPop = requireArguments().getBoolean(ARG_SHOULD_POP)
        // An explicit message wins over serverError; when both are null, no text is set and
        // neither button gets a click listener.
        when {
            message != null -> {
                setupError(message,showRetry, shouldPop)
            }
            serverError != null -> {
                // promptMessage is a string resource id; an error without one (CustomError) shows
                // its server message.
                val errorMessage = serverError.promptMessage?.let { getString(it) } ?: serverError.serverMessage
                setupError(errorMessage, showRetry, shouldPop)
            }
        }
        if (requireArguments().getBoolean(ARG_ENABLE_ADMIN)) {
            enableAdminPage()
        }
    }

    private fun setupError(message: String, showRetry: Boolean, shouldPop: Boolean) {
        // Retry counts as a real retry only when there is a screen behind this one in the back
        // stack; this decides both the close link's visibility and its CLOSE_AND_POP outcome.
        val isRetry = showRetry && findNavController().previousBackStackEntry != null
        requireView().findViewById<TextView>(R.id.tv_error_subtitle).text = message

        if (showRetry) {
            if (isRetry) {
                requireView().findViewById<View>(R.id.tv_error_close).show()
            } else {
                requireView().findViewById<View>(R.id.tv_error_close).hide()
            }
            val retryButton = requireView().findViewById<MediumButtonView>(R.id.bt_error_retry)
            retryButton.setButtonText(getString(R.string.common_retry))
        } else {
            requireView().findViewById<View>(R.id.tv_error_close).hide()
            val closeButton = requireView().findViewById<MediumButtonView>(R.id.bt_error_retry)
            closeButton.setButtonText(getString(R.string.common_close))
        }
        // The main button passes showRetry as retry, so it yields CALL_ACTION in retry mode and a
        // closing action otherwise, while the close link always passes false.
        requireView().findViewById<MediumButtonView>(R.id.bt_error_retry).setOnClickListener {
            closeError(showRetry, isRetry, shouldPop)
        }
        requireView().findViewById<TextView>(R.id.tv_error_close).setOnClickListener {
            closeError(false, isRetry, shouldPop)
        }
        requireView().findViewById<TextView>(R.id.tv_error_close).underline()
    }

    private fun closeError(retry: Boolean, isRetry: Boolean, shouldPop: Boolean) {
        // Worked cases: with showRetry true and a previous entry, the button gives CALL_ACTION and
        // the link gives CLOSE_AND_POP. With showRetry false, isRetry is false too, so the button
        // gives CLOSE_AND_POP only if shouldPop, else CLOSE.
        val action = when {
            retry -> PopupAction.CALL_ACTION
            isRetry -> PopupAction.CLOSE_AND_POP
            shouldPop -> PopupAction.CLOSE_AND_POP
            else -> PopupAction.CLOSE
        }
        // The dialog is dismissed before the result is posted; the listener registered for
        // "requestAction" reads the action under "popupAction".
        dismissAllowingStateLoss()
        setFragmentResult(
            "requestAction",
            bundleOf("popupAction" to action)
        )
    }

    private fun enableAdminPage() {
        requireView().findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            // Popping up to and including homeFragment clears the stack above it before
            // adminFragment is opened with forceAdmin set.
            findNavController().popBackStack(R.id.homeFragment, true)
            findNavController().navigate(R.id.adminFragment, bundleOf("forceAdmin" to true))
        }
    }

}
