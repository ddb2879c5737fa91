/*
 * Pairs optional followed and global challenge pages with their counts.
 */
package com.seldalin.funbelote.domain.model

data class ChallengeResponse(
    val followedChallenges: ChallengeGroup?,
    val globalChallenges: ChallengeGroup?,
    val nbFollowedChallenges: Int,
    val nbGlobalChallenges: Int
)
