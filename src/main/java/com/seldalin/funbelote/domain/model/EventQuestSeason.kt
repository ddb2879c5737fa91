/*
 * Event reporting a season score against its maximum, with a reward list.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.Event

data class EventQuestSeason(
    val score: Int,
    val maxScore: Int,
    val rewards: List<QuestReward>,
    override val timestamp: Long
): Event
