/*
 * Immutable record for one level entry, with optional display text, gain, bet and deal count.
 */
package com.seldalin.funbelote.data.model

data class GameTreeLevelItemDTO(
    val displayText: String?,
    val enabled: Boolean,
    val gain: Int?,
    val bet: Int?,
    val level: Int,
    val requiredLevel: Int,
    val displayLevel: Int,
    val nbDealToPlay: Int?,
)
