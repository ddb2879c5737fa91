/*
 * Tile data variant holding a list of grid entries and an optional end date.
 */
package com.seldalin.funbelote.data.model

data class HomeTilesDataGridSubItemDTO (
    val endDate: Long?,
    val subItems: List<HomeTilesDataGridItemDTO>
) : HomeTilesDataDTO()
