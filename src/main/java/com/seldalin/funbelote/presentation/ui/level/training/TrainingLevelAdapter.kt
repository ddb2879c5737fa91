/*
 * Binds training levels into rows of the item_level_training layout for the GenericAdapter
 * framework. The adapter supplies the layout id and builds one ViewHolder per row, handing it the
 * shared item click listener. Each bind fills the name, level badge and avatar, then switches the
 * row between locked and unlocked looks. The row's button is where the listener fires, receiving
 * the item shown in that row.
 */
package com.seldalin.funbelote.presentation.ui.level.training

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.GameTreeLevelItem
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.MediumButtonView
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView

class TrainingLevelAdapter : GenericAdapter<GameTreeLevelItem>() {

    class ViewHolder(itemView: View, private val clickListener: (GameTreeLevelItem) -> Unit) :
        AdapterBinder<GameTreeLevelItem>(itemView) {
        /**
         * Captured once when the holder is created, before any bind swaps in the locked drawable,
         * so a recycled row can restore its original unlocked background.
         */
        private val unlockedBackground =
            itemView.findViewById<ConstraintLayout>(R.id.cl_item_level_training).background

        override fun bind(data: GameTreeLevelItem, position: Int) = with(itemView) {
            findViewById<TextView>(R.id.tv_item_level_training_name).text =
                data.displayText
            findViewById<AvatarView>(R.id.avatar_item_level_training).setPlayerLevel(data.displayLevel)

            // The level picks the avatar picture: 1, 2 and 3 have their own images, and any other
            // value, such as 0 or 5, falls back to the master image.
            val avatarImage = when (data.level) {
                1 -> R.drawable.image_lancelot_normal
                2 -> R.drawable.image_lancelot_difficult
                3 -> R.drawable.image_lancelot_expert
                else -> R.drawable.image_lancelot_master
            }
            findViewById<AvatarView>(R.id.avatar_item_level_training).setAvatar(
                avatarImage)
            // Both branches set the background, both lock views and the button, because a recycled
            // holder may still show the state of a previous item.
            if (!data.canUserAccess) {
                findViewById<ConstraintLayout>(R.id.cl_item_level_training)
                    .setBackgroundResource(R.drawable.background_game_level_locked)
                findViewById<ImageView>(R.id.iv_item_level_training_lock).show()
                findViewById<TextView>(R.id.tv_item_level_training_lock).show()
                findViewById<MediumButtonView>(R.id.bt_item_level_training).hide()
            } else {
                findViewById<ConstraintLayout>(R.id.cl_item_level_training).background =
                    unlockedBackground
                findViewById<ImageView>(R.id.iv_item_level_training_lock).hide()
                findViewById<TextView>(R.id.tv_item_level_training_lock).hide()
                findViewById<MediumButtonView>(R.id.bt_item_level_training).show()
            }
            // Set on every bind, replacing the earlier listener so the lambda holds the current
            // item; a locked row keeps a listener, but its button is hidden.
            findViewById<MediumButtonView>(R.id.bt_item_level_training).setOnClickListener {
                clickListener(data)
            }
        }
    }

    init {
        // The adapter-level item click flag is turned off here, leaving the row button wired in
        // bind as the path to the listener.
        this.itemClickActivated = false
    }

    override fun getViewHolder(view: View): AdapterBinder<GameTreeLevelItem> =
        ViewHolder(view, itemClickListener)

    override fun getLayoutId(): Int = R.layout.item_level_training

    override fun updateItemsWithDiff(items: List<GameTreeLevelItem>) {
        TODO()
    }
}
