package com.seldalin.funbelote.data.model

/**
 * Object to notify number of notifications to display for each tab on challenge screen
 */
class ChallengeBadgeDTO(
    val nbFollowedChallengesBadge: Int,
    val nbGlobalChallengesBadge: Int,
)
