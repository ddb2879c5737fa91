/*
 * Tile data variant holding a connection-check flag, an optional discount and an optional end
 * date.
 */
package com.seldalin.funbelote.data.model

data class HomeTilesDataDefaultDTO(
    val checkConnection: Boolean,
    val discount: Int?,
    val endDate: Long?
): HomeTilesDataDTO()
