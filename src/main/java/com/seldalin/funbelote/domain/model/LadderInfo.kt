/*
 * Pairs a rank with an integer trend value.
 */
package com.seldalin.funbelote.domain.model

data class LadderInfo(
    val rank: Int,
    val trend: Int
)
