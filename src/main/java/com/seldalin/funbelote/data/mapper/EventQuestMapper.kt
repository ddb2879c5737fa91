/*
 * Maps a quest event DTO into the domain EventQuest by converting its clientQuest through
 * QuestItemMapper and keeping the timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventQuestDTO
import com.seldalin.funbelote.domain.model.EventQuest

class EventQuestMapper : Mapper<EventQuestDTO, EventQuest> {
    override fun mapFromDTO(dto: EventQuestDTO): EventQuest {
        return EventQuest(QuestItemMapper().mapFromDTO(dto.clientQuest), dto.timestamp)
    }

    override fun mapToDTO(data: EventQuest): EventQuestDTO {
        TODO("not implemented")
    }
}
