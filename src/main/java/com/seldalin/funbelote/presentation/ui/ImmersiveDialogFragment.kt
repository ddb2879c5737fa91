/*
 * Base dialog fragment that inflates a given layout into a window with a transparent 16dp inset, a
 * shared width and a wrapped height. setupDialog makes the window non-focusable before it is
 * shown. Each show path then commits the fragment and runs pending transactions so the dialog
 * exists. It copies the activity's system UI visibility onto the dialog's decor view, and only
 * then clears the non-focusable flag so the dialog can take input.
 */
package com.seldalin.funbelote.presentation.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import timber.log.Timber

abstract class ImmersiveDialogFragment(private val layout: Int, private val cancelable: Boolean = false) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(layout, container, false)

        // Apply a padding around the View
        requireDialog().window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), dpToPx(16)))

        return view
    }

    override fun onStart() {
        super.onStart()

        // Applied in onStart, when the dialog exists, so the constructor's cancelable value (false
        // by default) reaches it.
        setCancelable(cancelable)

        // Set the width of the DialogFragment to global element width
        val globalElementWidth = resources.getDimensionPixelSize(R.dimen.global_element_width)
        requireDialog().window?.setLayout(globalElementWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show(manager: FragmentManager, tag: String?) {

        try {
            super.show(manager, tag)
            showImmersive(manager)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Impossible to show fragment")
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {

        // Unlike the FragmentManager overload, this path does not catch exceptions, and it returns
        // the commit identifier from the base call.
        val returnValue = super.show(transaction, tag)
        showImmersive(parentFragmentManager)
        return returnValue
    }

    private fun showImmersive(manager: FragmentManager) {
        // Running pending transactions first makes the dialog and its window exist before they are
        // read below.
        manager.executePendingTransactions()

        dialog?.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility

        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        requireDialog().window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
