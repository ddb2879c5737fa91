/*
 * Builds the season quest UI model from its score, its maximum score and its rewards.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.EventQuestSeason
import com.seldalin.funbelote.presentation.model.EventQuestSeasonUI

class EventQuestSeasonUIMapper : MapperUI<EventQuestSeason, EventQuestSeasonUI> {
    /**
     * Each reward goes through a fresh QuestRewardUIMapper in list order, and an empty list stays
     * empty. score and maxScore are copied unchanged.
     */
    override fun mapFromDomain(domain: EventQuestSeason): EventQuestSeasonUI =
        EventQuestSeasonUI(
            score = domain.score,
            maxScore = domain.maxScore,
            rewards = domain.rewards.map { QuestRewardUIMapper().mapFromDomain(it) }
        )

    override fun mapToDomain(view: EventQuestSeasonUI): EventQuestSeason {
        TODO("not implemented")
    }
}
