/*
 * Event carrying an achievement's label, type, rewards, current and maximum score, plus the
 * timestamp that Event requires.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.Event

class EventAchievement(
    val label: String,
    val type: String,
    val rewards: List<AchievementReward>,
    val score: Int,
    val maxScore: Int,
    override val timestamp: Long
) : Event
