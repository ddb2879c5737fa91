/*
 * Groups challenge details under Long keys, with a total count.
 */
package com.seldalin.funbelote.domain.model

class ChallengeHistoryGroup(
    val challengesHistory: Map<Long, List<ChallengeDetail>>,
    val totalSize: Int
)
