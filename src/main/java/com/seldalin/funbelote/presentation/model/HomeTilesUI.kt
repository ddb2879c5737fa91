/*
 * Holds the home grid's column count, header, groups and optional lottie.
 */
package com.seldalin.funbelote.presentation.model

data class HomeTilesUI(
    val column: Int,
    val header: HomeHeaderUI,
    val groups: List<HomeGroupUI>,
    val lottie: String?
) {
    /**
     * Matches when both have the same group count and equal ids at each index; two empty lists
     * match.
     */
    fun sameGroupAndItemId(other: HomeTilesUI): Boolean {
        if (this.groups.size != other.groups.size) {
            return false
        }

        this.groups.forEachIndexed { index, group ->
            if (group.id != other.groups[index].id) {
                return false
            }
        }

        return true
    }
}
