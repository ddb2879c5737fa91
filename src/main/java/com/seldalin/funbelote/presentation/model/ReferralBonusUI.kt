/*
 * Holds three integers, start, end and gain, with value-based equality.
 */
package com.seldalin.funbelote.presentation.model

data class ReferralBonusUI(
    val start: Int,
    val end: Int,
    val gain: Int
)
