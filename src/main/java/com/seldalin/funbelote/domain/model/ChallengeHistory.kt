/*
 * Holds one page of challenge details, its offset and overall total.
 */
package com.seldalin.funbelote.domain.model

data class ChallengeHistory(
    val items: List<ChallengeDetail>,
    val offset: Int,
    val totalSize: Int
)
