/*
 * Binds home-menu grid tiles to the item_menu_grid layout. getLayoutId and getViewHolder give
 * GenericAdapter the layout and the holder, and ViewHolder.bind styles one tile from its
 * HomeTilesDataGridItem. bind sets the card stroke from selected, then the colours and image
 * filter from enable, and then loads the image and texts. Because the enable branch runs second,
 * it decides any property that both checks touch.
 */
package com.seldalin.funbelote.presentation.ui.homemenu

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.seldalin.funbelote.R
import com.seldalin.funbelote.dpToPx
import com.seldalin.funbelote.domain.model.home.HomeTilesDataGridItem
import com.seldalin.funbelote.presentation.ui.GenericAdapter

class GridSubItemsAdapter : GenericAdapter<HomeTilesDataGridItem>() {

    override fun getLayoutId(): Int {
        return R.layout.item_menu_grid
    }

    override fun getViewHolder(view: View): AdapterBinder<HomeTilesDataGridItem> {
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : AdapterBinder<HomeTilesDataGridItem>(itemView) {
        /**
         * Each property is set in both branches of its check, so nothing from an earlier bind of
         * the same view carries over.
         */
        override fun bind(data: HomeTilesDataGridItem, position: Int) = with(itemView) {
            if (data.selected) {
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).strokeWidth = itemView.dpToPx(2)
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).setStrokeColor(ContextCompat.getColor(context, R.color.green500))

            } else {
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).strokeWidth = itemView.dpToPx(1)
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).setStrokeColor(ContextCompat.getColor(context, R.color.blue100))
            }
            if (data.enable) {
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue100_30))
                findViewById<View>(R.id.divider_menu_grid).setBackgroundColor(ContextCompat.getColor(context, R.color.blue100))
                // Clearing the filter undoes any grayscale that a disabled bind left on this
                // ImageView.
                findViewById<ImageView>(R.id.iv_item_menu_grid).colorFilter = null
                findViewById<TextView>(R.id.tv_item_menu_grid_title).setTextColor(ContextCompat.getColor(context, R.color.green500))
            } else {
                // A disabled tile also resets the stroke to 1dp and a neutral colour, which
                // overrides the selected stroke set above, so a disabled tile never looks
                // selected.
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).setCardBackgroundColor(ContextCompat.getColor(context, R.color.neutral200))
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).strokeWidth = itemView.dpToPx(1)
                findViewById<MaterialCardView>(R.id.card_view_menu_grid).setStrokeColor(ContextCompat.getColor(context, R.color.neutral300))
                findViewById<View>(R.id.divider_menu_grid).setBackgroundColor(ContextCompat.getColor(context, R.color.neutral300))
                // Grayscale the image of a disabled item
                val matrix = ColorMatrix()
                // Saturation 0 maps each pixel to its luminance, giving shades of gray.
                matrix.setSaturation(0f)
                findViewById<ImageView>(R.id.iv_item_menu_grid).colorFilter = ColorMatrixColorFilter(matrix)
                findViewById<TextView>(R.id.tv_item_menu_grid_title).setTextColor(ContextCompat.getColor(context, R.color.dark))
            }

            // The colour filter set above stays on the ImageView and is applied to the drawable
            // that Glide loads into it.
            Glide.with(itemView)
                .load(data.image)
                .into(findViewById<ImageView>(R.id.iv_item_menu_grid))
            findViewById<TextView>(R.id.tv_item_menu_grid_title).text = data.title
            findViewById<TextView>(R.id.tv_item_menu_grid_sub_item).text = data.subTitle
        }
    }

    override fun updateItemsWithDiff(items: List<HomeTilesDataGridItem>) {
        TODO("not implemented")
    }
}
