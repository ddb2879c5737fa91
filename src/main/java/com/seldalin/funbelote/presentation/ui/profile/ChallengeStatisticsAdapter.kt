/*
 * Fills each row of the opponent challenge list with that opponent's avatar, level and display
 * name and the numbers of wins and losses against them. GenericAdapter supplies row inflation and
 * the listItems store. This class supplies the layout id, the row binder and a diff-based
 * replacement of the whole list, so only rows that changed are redrawn.
 */
package com.seldalin.funbelote.presentation.ui.profile

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.ChallengeStatsItem
import com.seldalin.funbelote.presentation.mapper.PlayerUIMapper
import com.seldalin.funbelote.presentation.ui.GenericAdapter
import com.seldalin.funbelote.presentation.ui.avatar.AvatarView

class ChallengeStatisticsAdapter : GenericAdapter<ChallengeStatsItem>() {

    override fun getViewHolder(view: View): GenericAdapter.AdapterBinder<ChallengeStatsItem> =
        ViewHolder(view)

    override fun getLayoutId(): Int = R.layout.item_challenge_statistics

    /**
     * The diff must be computed while listItems still holds the old rows, and dispatched only
     * after it holds the new ones, so RecyclerView reads the new data when it applies the insert,
     * remove and change events.
     */
    override fun updateItemsWithDiff(items: List<ChallengeStatsItem>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(ChallengeStatsItemDiffUtil(listItems, items))
        listItems.clear()
        listItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(itemView: View) : GenericAdapter.AdapterBinder<ChallengeStatsItem>(itemView) {

        override fun bind(data: ChallengeStatsItem, position: Int) {
            itemView.findViewById<AvatarView>(R.id.avatar_item_challenge_statistics).setPlayerLevel(data.opponent.playerXp.level)
            itemView.findViewById<AvatarView>(R.id.avatar_item_challenge_statistics).setAvatar(PlayerUIMapper().mapFromDomain(data.opponent), false)
            itemView.findViewById<TextView>(R.id.tv_item_challenge_statistics_lose).text = data.nbLosses.toString()
            itemView.findViewById<TextView>(R.id.tv_item_challenge_statistics_win).text = data.nbVictories.toString()
            itemView.findViewById<TextView>(R.id.tv_item_challenge_statistic_name).text =
                data.opponent.displayName.capitalize()
        }
    }
}
