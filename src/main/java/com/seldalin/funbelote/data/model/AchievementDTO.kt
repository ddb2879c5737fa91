/*
 * Holds one achievement as transport data: a score against its maximum, reward tiers,
 * sub-achievements and optional help.
 */
package com.seldalin.funbelote.data.model

data class AchievementDTO(
    val id: Long,
    val endDate: Long,
    val progressLabel: String,
    val score: Int,
    val maxScore: Int,
    val rewards: List<AchievementRewardDTO>,
    val subAchievements: List<SubAchievementDTO>,
    val help: NotificationDTO?
)
