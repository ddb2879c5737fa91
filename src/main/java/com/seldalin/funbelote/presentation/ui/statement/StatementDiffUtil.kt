/*
 * Tells DiffUtil how two snapshots of a notification list differ. Notifications match by id, and a
 * matched row is redrawn only when the old and new NotificationUI are not equal.
 */
package com.seldalin.funbelote.presentation.ui.statement

import androidx.recyclerview.widget.DiffUtil

import com.seldalin.funbelote.presentation.model.NotificationUI

class StatementDiffUtil(private val oldList: List<NotificationUI>, private val newList: List<NotificationUI>) : DiffUtil.Callback() {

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
        // Any field that differs under NotificationUI's equals, such as a change in read state,
        // counts as a change of content.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
