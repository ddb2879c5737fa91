/*
 * Smaller tile data variant holding only an optional end date and notification value.
 */
package com.seldalin.funbelote.data.model

data class HomeTilesDataDefaultSimpleDTO(
    val endDate: Long?,
    val notification: Int?
): HomeTilesDataDTO()
