/*
 * Tells DiffUtil how two snapshots of challenge statistics differ. Rows match by their opponent's
 * id, so each opponent is treated as one row, and a row is redrawn when its item is not equal to
 * the old one.
 */
package com.seldalin.funbelote.presentation.ui.profile

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.domain.model.ChallengeStatsItem

class ChallengeStatsItemDiffUtil(private val oldList: List<ChallengeStatsItem>, private val newList: List<ChallengeStatsItem>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].opponent.id == newList[newItemPosition].opponent.id
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The whole ChallengeStatsItem is compared with equals, so a change in any stat counts as
        // a change of content.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
