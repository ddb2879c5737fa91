/*
 * Tells DiffUtil how two ladder snapshots differ. Rows are matched by player id, so a player
 * moving from rank 7 to rank 4 counts as a move rather than a removal and an insertion.
 */
package com.seldalin.funbelote.presentation.ui.ladder

import androidx.recyclerview.widget.DiffUtil
import com.seldalin.funbelote.presentation.model.LadderUI

class LadderDiffUtil(
    private val oldList: List<LadderUI>,
    private val newList: List<LadderUI>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].clientPlayer.id == newList[newItemPosition].clientPlayer.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A matched row counts as unchanged only when rank and score are both equal. A change to
        // the name or avatar alone does not trigger a rebind.
        return oldList[oldItemPosition].rank == newList[newItemPosition].rank &&
                oldList[oldItemPosition].score == newList[newItemPosition].score
    }
}
