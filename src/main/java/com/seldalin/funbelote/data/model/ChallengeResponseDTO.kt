package com.seldalin.funbelote.data.model

/**
 * Object used to manage multiple types of challenges :
 * - challenges of followed friends
 * - global challenges
 */
data class ChallengeResponseDTO(
    val followedChallenges: ChallengeGroupDTO?,
    val globalChallenges: ChallengeGroupDTO?,
    val nbFollowedChallengesBadge: Int,
    val nbGlobalChallengesBadge: Int,
)
