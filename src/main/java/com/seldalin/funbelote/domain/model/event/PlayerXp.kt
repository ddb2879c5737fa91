/*
 * Holds one snapshot of a player's experience: the points earned, the goal value and the level.
 */
package com.seldalin.funbelote.domain.model.event

data class PlayerXp(
    val xp: Int,
    val goal: Int,
    val level: Int
)
