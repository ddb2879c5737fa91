/*
 * Computes ladder list updates for DiffUtil; a matched row counts as changed only when its rank or
 * score differs, so other field changes cause no rebind.
 */
package com.seldalin.funbelote.presentation.ui.tournament

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.presentation.model.TournamentLadderUI

class TournamentLadderDiffUtil(private val oldList: List<TournamentLadderUI>,
                               private val newList: List<TournamentLadderUI>
) : DiffUtil.Callback() {

    /**
     * Player id is the row identity, so a player changing rank is reported as a move rather than a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].player.id == newList[newItemPosition].player.id

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].rank == newList[newItemPosition].rank &&
                oldList[oldItemPosition].score == newList[newItemPosition].score
}
