/*
 * Shows a Material bottom sheet dialog whose window is created non-focusable and, once started,
 * reshapes the sheet. The sheet takes a fixed width from a dimension resource, is aligned to the
 * end edge with a 16dp end margin, and gets a set peek height. On Android O and later, the sheet's
 * container stops fitting system windows.
 */
package com.seldalin.funbelote.presentation.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx

class ImmersiveBottomSheetDialog(context: Context): BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_NOT_FOCUSABLE is set right after the base onCreate, so the dialog window does not
        // take input focus. Nothing in this class clears the flag again.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun onStart() {
        super.onStart()

        window?.let { window ->

            val container = window.findViewById<FrameLayout>(R.id.container)
            val profileSheetWidth = context.resources.getDimensionPixelSize(R.dimen.profile_bottom_sheet_width)

            // The sheet's layout params are changed and assigned back, so the new width, gravity
            // and margin are applied on the next layout pass.
            if (profileSheetWidth != -1) {
                val bottomSheet = container.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val sheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
                val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.width = profileSheetWidth
                layoutParams.gravity = GravityCompat.END
                layoutParams.marginEnd = context.dpToPx(16)
                bottomSheet.layoutParams = layoutParams
                sheetBehavior.peekHeight = 700
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                container?.fitsSystemWindows = false
            }
        }
    }
}
