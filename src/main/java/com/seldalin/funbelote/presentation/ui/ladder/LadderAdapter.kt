/*
 * Shows ladder rows in a list. It gives GenericAdapter the row layout and a ViewHolder, and
 * replaces the whole list through a DiffUtil pass, so only rows whose identity or content changed
 * are notified. Each bind fills in the rank, the capitalized name, the thousand-separated score
 * and the avatar. It then picks exactly one background colour and either shows a medal for ranks 1
 * to 3 or hides the badge.
 */
package com.seldalin.funbelote.presentation.ui.ladder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import com.seldalin.funbelote.R
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.presentation.model.LadderUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.avatar.AvatarImageView
import com.seldalin.funbelote.show
import com.seldalin.funbelote.thousandSeparator

class LadderAdapter : GenericAdapter<LadderUI>() {

    override fun getLayoutId() = R.layout.item_ladder

    override fun getViewHolder(view: View) = ViewHolder(view)

    /**
     * Builds the diff while listItems still holds the old rows. The callback keeps a reference to
     * that same list, so clearing it before calculateDiff would make the old snapshot look empty.
     * Updates go out only after listItems holds the new rows, so rebinding reads the new data.
     */
    override fun updateItemsWithDiff(items: List<LadderUI>) {
        val diffUtil = LadderDiffUtil(listItems, items)
        val diff = DiffUtil.calculateDiff(diffUtil)
        listItems.clear()
        listItems.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    class ViewHolder(itemView: View) : AdapterBinder<LadderUI>(itemView) {
        /**
         * Views are recycled, so every path below sets both a background and the badge state.
         * Skipping one would let a row keep the previous row's colour or medal.
         */
        override fun bind(data: LadderUI, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_item_ladder_rank).text = data.rank.toString()
            itemView.findViewById<TextView>(R.id.tv_item_ladder_name).text =
                data.clientPlayer.displayName.capitalize()
            itemView.findViewById<TextView>(R.id.tv_item_ladder_score).text =
                data.score.thousandSeparator()
            data.clientPlayer.showAvatar(
                itemView.context,
                itemView.findViewById<AvatarImageView>(R.id.avatar_item_ladder)
            )

            // Top ranks take precedence over the user and friend highlights
            if (data.rank <= 5) {
                // An alpha of 76 out of 255 gives roughly 30% opacity. Any rank of 5 or below,
                // zero included, takes this branch, so a user ranked 3 gets the blue tint rather
                // than neutral100.
                itemView.findViewById<ConstraintLayout>(R.id.cl_item_ladder).setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(itemView.context, R.color.blue100), 76
                    )
                )
            } else if (data.clientPlayer.isUser) {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item_ladder).setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.neutral100)
                )
            } else if (data.clientPlayer.isFriend) {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item_ladder).setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(itemView.context, R.color.green100), 76
                    )
                )
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item_ladder).setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.neutral25)
                )
            }

            // Only ranks 1 to 3 show a medal, and ranks 4 and 5 get the tint alone. The else
            // branch hides any badge that a recycled view may still show.
            when (data.rank) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge)
                        .show()
                    itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge).setImageResource(
                        R.drawable.ic_gold
                    )
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge)
                        .show()
                    itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge)
                        .setImageResource(R.drawable.ic_silver)
                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge)
                        .show()
                    itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge)
                        .setImageResource(R.drawable.ic_bronze)
                }
                else -> itemView.findViewById<ImageView>(R.id.iv_item_ladder_badge)
                    .hide()
            }
        }
    }
}
