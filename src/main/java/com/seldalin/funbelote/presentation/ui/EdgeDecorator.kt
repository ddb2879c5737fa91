package com.seldalin.funbelote.presentation.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list spacing: the first item gets edgePadding on its left and the last item on its
 * right, so both can be scrolled to the middle.
 */
class EdgeDecorator(private val edgePadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = edgePadding
        }
        if (position == state.itemCount - 1) {
            outRect.right = edgePadding
        }
    }
}
