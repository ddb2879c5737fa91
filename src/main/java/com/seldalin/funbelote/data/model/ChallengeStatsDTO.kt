/*
 * Holds a player's challenge defeat and victory counts as immutable integers.
 */
package com.seldalin.funbelote.data.model

data class ChallengeStatsDTO(
    val defeats: Int,
    val victories: Int
)
