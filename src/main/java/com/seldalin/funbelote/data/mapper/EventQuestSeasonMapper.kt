/*
 * Turns a quest season DTO into the domain EventQuestSeason, copying score, maxScore and the
 * timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventQuestSeasonDTO
import com.seldalin.funbelote.domain.model.EventQuestSeason

class EventQuestSeasonMapper : Mapper<EventQuestSeasonDTO, EventQuestSeason> {
    override fun mapFromDTO(dto: EventQuestSeasonDTO): EventQuestSeason {
        // Each reward is mapped in list order with QuestRewardMapper, and an empty rewards list
        // yields an empty list.
        return EventQuestSeason(
            dto.score,
            dto.maxScore,
            dto.rewards.map { QuestRewardMapper().mapFromDTO(it) },
            dto.timestamp
        )
    }

    override fun mapToDTO(data: EventQuestSeason): EventQuestSeasonDTO {
        TODO("not implemented")
    }
}
