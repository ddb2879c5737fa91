/*
 * Holds an end date, a progress label, a score with its maxScore, reward tiers and nested quest
 * groups; it is not a data class, so equality is by reference.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

class Quest(
    val endDate: Date,
    val progressLabel: String,
    val score: Int,
    val maxScore: Int,
    val rewards: List<QuestReward>,
    val questGroups: List<QuestGroup>)
