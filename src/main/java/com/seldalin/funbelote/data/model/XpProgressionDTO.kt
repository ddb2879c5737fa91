/*
 * Holds two PlayerXpDTO values, current and previous, as one immutable data value.
 */
package com.seldalin.funbelote.data.model

data class XpProgressionDTO(
    val currentXp: PlayerXpDTO,
    val previousXp: PlayerXpDTO
)
