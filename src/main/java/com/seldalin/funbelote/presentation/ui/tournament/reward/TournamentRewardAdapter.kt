/*
 * Renders each tournament reward as a list row showing the band of positions it covers and its
 * gain. GenericAdapter supplies the item layout and view holders. A row's start and end pick one
 * of three label forms: a single place, an open-ended band marked by end == -1, or a closed range.
 * Single places 1 to 3 also show a medal icon.
 */
package com.seldalin.funbelote.presentation.ui.tournament.reward

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seldalin.funbelote.hide
import com.seldalin.funbelote.show
import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.model.TournamentRewardUI
import com.seldalin.funbelote.presentation.ui.GenericAdapter

class TournamentRewardAdapter : GenericAdapter<TournamentRewardUI>() {

    override fun getLayoutId() = R.layout.item_tournament_reward

    override fun getViewHolder(view: View): AdapterBinder<TournamentRewardUI> = ViewHolder(view)

    /**
     * Views are looked up with findViewById on every bind rather than cached in the holder.
     */
    class ViewHolder(itemView: View) : AdapterBinder<TournamentRewardUI>(itemView) {
        override fun bind(data: TournamentRewardUI, position: Int) {
            // Every branch explicitly shows or hides the position icon, so a recycled row that
            // showed a medal never keeps it. For example, start = end = 2 shows the silver icon
            // and the text "2". A row with start = end = -1 also lands here, with the icon hidden
            // and the text "-1".
            if (data.start == data.end) {
                when (data.start) {
                    1 -> {
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).show()
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).setImageResource(R.drawable.ic_gold)
                    }
                    2 -> {
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).show()
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).setImageResource(R.drawable.ic_silver)
                    }
                    3 -> {
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).show()
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).setImageResource(R.drawable.ic_bronze)
                    }
                    else -> {
                        itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).hide()
                    }

                }
                itemView.findViewById<TextView>(R.id.tv_item_tournament_reward_position).text = data.start.toString()
            } else if (data.end == -1) {
                itemView.findViewById<TextView>(R.id.tv_item_tournament_reward_position).text = itemView.context.getString(R.string.common_bigger, data.start.toString())
                itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).hide()
            } else {
                itemView.findViewById<TextView>(R.id.tv_item_tournament_reward_position).text = itemView.context.getString(R.string.tournament_reward_position, data.start.toString(), data.end.toString())
                itemView.findViewById<ImageView>(R.id.iv_item_tournament_reward_position).hide()
            }
            // The gain line is set for all three label forms.
            itemView.findViewById<TextView>(R.id.tv_item_tournament_reward_gain).text = itemView.context.getString(R.string.common_gain, data.gain.toString())
        }
    }

    override fun updateItemsWithDiff(items: List<TournamentRewardUI>) {
        TODO("not implemented")
    }

}
