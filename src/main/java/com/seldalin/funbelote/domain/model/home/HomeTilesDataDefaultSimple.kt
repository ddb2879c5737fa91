package com.seldalin.funbelote.domain.model.home

/**
 * Extra item data holding an optional end date and an optional notification value.
 */
data class HomeTilesDataDefaultSimple(
    val endDate: Long?,
    val notification: Int?
) : HomeTilesData()
