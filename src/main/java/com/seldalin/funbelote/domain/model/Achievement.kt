/*
 * Holds an achievement's progress as a score out of maxScore, plus its end date, rewards,
 * sub-achievements and optional help.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

data class Achievement(
    val id: Long,
    val endDate: Date,
    val progressLabel: String,
    val score: Int,
    val maxScore: Int,
    val rewards: List<AchievementReward>,
    val subAchievements: List<SubAchievement>,
    val help: Notification?
)
