/*
 * Top-level home content: a column count, a header, ordered groups and an optional lottie.
 */
package com.seldalin.funbelote.domain.model.home

data class HomeTiles(
    val column: Int,
    val header: HomeHeader,
    val groups: List<HomeGroup>,
    val lottie: String?
){
    override fun equals(other: Any?): Boolean  {
        // Equal only when the groups match pairwise in order. Column, header and lottie are
        // ignored, and hashing likewise uses only the groups.
        if(other is HomeTiles && groups.size == other.groups.size) {
            groups.forEachIndexed { index, homeGroup ->
                if (homeGroup != other.groups[index])
                    return@equals false
            }
            return true
        }else
            return false
    }

    override fun hashCode(): Int {
        return groups.hashCode()
    }

}
