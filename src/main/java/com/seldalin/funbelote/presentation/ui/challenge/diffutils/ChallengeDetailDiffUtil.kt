/*
 * Tells DiffUtil how two snapshots of a challenge list differ. A row in the old list and a row in
 * the new list count as the same challenge when their ids match, and a matched row is redrawn only
 * when its two items are not equal.
 */
package com.seldalin.funbelote.presentation.ui.challenge.diffutils

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.presentation.model.ChallengeDetailUI

class ChallengeDetailDiffUtil(private val oldList: List<ChallengeDetailUI>, private val newList: List<ChallengeDetailUI>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on ChallengeDetailUI's equals. Any field that differs under it makes DiffUtil
        // dispatch a change for that row.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
