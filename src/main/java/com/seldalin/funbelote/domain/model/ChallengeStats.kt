/*
 * Holds the counts of challenge defeats and victories.
 */
package com.seldalin.funbelote.domain.model

data class ChallengeStats(
    val defeats: Int,
    val victories: Int
)
