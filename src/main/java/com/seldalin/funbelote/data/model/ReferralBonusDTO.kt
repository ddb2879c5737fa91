package com.seldalin.funbelote.data.model

/**
 * Holds start, end and gain values; as a data class, it compares by value.
 */
data class ReferralBonusDTO(
    val start : Int,
    val end : Int,
    val gain : Int
)
