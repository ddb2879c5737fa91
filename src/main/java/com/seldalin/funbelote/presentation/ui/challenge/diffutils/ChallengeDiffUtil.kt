/*
 * Compares two ChallengeEdition lists for RecyclerView's DiffUtil. An entry counts as the same
 * item while its challenge's receiver and sender ids both match, and it is redrawn when its edit
 * flag or its challenge differs by equality.
 */
package com.seldalin.funbelote.presentation.ui.challenge.diffutils

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.presentation.model.ChallengeEdition

class ChallengeDiffUtil(private val oldList: List<ChallengeEdition>, private val newList: List<ChallengeEdition>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests on the id pair alone, so swapping sender and receiver makes a different
        // item.
        return oldList[oldItemPosition].challenge.receiver.id == newList[newItemPosition].challenge.receiver.id &&
                oldList[oldItemPosition].challenge.sender.id == newList[newItemPosition].challenge.sender.id
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isEditMode == newList[newItemPosition].isEditMode &&
                oldList[oldItemPosition].challenge == newList[newItemPosition].challenge
    }
}
