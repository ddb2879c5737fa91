/*
 * Season quest event payload: the current score against maxScore, with its list of rewards.
 */
package com.seldalin.funbelote.data.model

class EventQuestSeasonDTO(
    val score: Int,
    val maxScore: Int,
    val rewards: List<QuestRewardDTO>
) : EventDTO()
