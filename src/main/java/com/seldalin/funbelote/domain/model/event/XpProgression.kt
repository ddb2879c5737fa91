/*
 * Pairs the current experience snapshot with the previous one, so the two can be compared to see
 * the change.
 */
package com.seldalin.funbelote.domain.model.event

data class XpProgression(
    val currentXp: PlayerXp,
    val previousXp: PlayerXp,
)
