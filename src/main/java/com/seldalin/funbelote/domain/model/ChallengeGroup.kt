/*
 * Holds one page of challenges, its offset and the overall total.
 */
package com.seldalin.funbelote.domain.model

data class ChallengeGroup(
    val items: List<Challenge>,
    val offset: Int,
    val totalSize: Int
)
