/*
 * A home tile variant with an optional end time and a nested list of grid items.
 */
package com.seldalin.funbelote.domain.model.home

data class HomeTilesDataGridSubItem(
    val endDate: Long?,
    val subItems: List<HomeTilesDataGridItem>
) : HomeTilesData()
