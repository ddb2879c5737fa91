/*
 * RecyclerView adapter that shows PlayerUI items in item_player rows and swaps in new lists
 * through a DiffUtil comparison.
 */
package com.seldalin.funbelote.presentation.ui.friends

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.GradientColor
import com.seldalin.funbelote.presentation.model.PlayerUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView

class PlayerAdapter :
    GenericAdapter<PlayerUI>() {

    override fun getLayoutId() = R.layout.item_player
    override fun getViewHolder(view: View): AdapterBinder<PlayerUI> = ViewHolder(view)

    override fun updateItemsWithDiff(items: List<PlayerUI>) {
        // The diff is computed against the current items before listItems is cleared and refilled,
        // and it is dispatched only afterwards, so the adapter already holds the new list when the
        // change notifications arrive.
        val diffUtilCallback = PlayerDiffUtil(listItems, items)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        listItems.clear()
        listItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(itemView: View) : AdapterBinder<PlayerUI>(itemView) {

        /**
         * Fills the avatar view with the player, their level, a dark blue border and a connection
         * indicator built from type and isConnected, then shows the display name.
         */
        override fun bind(data: PlayerUI, position: Int) {
            with(itemView) {
                findViewById<AvatarView>(R.id.avatar_item_player).setAvatar(data)
                findViewById<AvatarView>(R.id.avatar_item_player).setPlayerLevel(data.playerXp.level)
                findViewById<AvatarView>(R.id.avatar_item_player).setBorderColor(GradientColor.BLUE_DARK)
                findViewById<AvatarView>(R.id.avatar_item_player).setIsConnected(data.type, data.isConnected)
                findViewById<TextView>(R.id.tv_item_player_name).text = data.displayName
            }
        }
    }
}
