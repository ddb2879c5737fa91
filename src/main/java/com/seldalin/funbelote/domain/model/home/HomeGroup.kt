/*
 * Holds one home group. Equality and hashing look only at its id and its ordered items, and the
 * items compare by HomeItem's own narrower rules.
 */
package com.seldalin.funbelote.domain.model.home

import com.seldalin.funbelote.domain.model.Notification

data class HomeGroup(
    val id: String,
    val title: String?,
    val defaultPosition: Int,
    val type: HomeGroupType,
    val icon: String?,
    val items: List<HomeItem>,
    val help: Notification?
) {

    override fun equals(other: Any?): Boolean = when {
        // Returns false at the first item that differs at the same index. Title, position, type,
        // icon and help never matter.
        other is HomeGroup && other.id == this.id && other.items.size == this.items.size -> {
            this.items.forEachIndexed { index, homeItem ->
                if (homeItem != other.items[index])
                    return@equals false
            }
            true
        }
        else -> false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }


}
