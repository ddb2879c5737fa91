package com.seldalin.funbelote.domain.model.home

/**
 * Extra item data: a connection-check flag, an optional discount and an optional end date.
 */
data class HomeTilesDataDefault(
    val checkConnection: Boolean,
    val discount: Int?,
    val endDate: Long?
) : HomeTilesData()
