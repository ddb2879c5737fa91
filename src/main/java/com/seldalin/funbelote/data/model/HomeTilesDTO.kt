/*
 * Groups one home tiles section: column count, header, tile groups and an optional lottie string.
 */
package com.seldalin.funbelote.data.model

data class HomeTilesDTO(
    val column: Int,
    val header: HomeHeaderDTO,
    val groups: List<HomeGroupDTO>,
    val lottie: String?
)
