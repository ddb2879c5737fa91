/*
 * Event carrying an achievement's label, type, reward list, and its score against maxScore.
 */
package com.seldalin.funbelote.data.model

class EventAchievementDTO(
    val label: String,
    val type: String,
    val rewards: List<AchievementRewardDTO>,
    val score: Int,
    val maxScore: Int
) : EventDTO()
