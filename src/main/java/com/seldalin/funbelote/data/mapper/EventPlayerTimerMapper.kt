/*
 * Converts a player timer DTO into the domain EventPlayerTimer, mapping the seat position and
 * copying the timing and game context fields.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventPlayerTimerDTO
import com.seldalin.funbelote.domain.model.event.EventPlayerTimer

class EventPlayerTimerMapper : Mapper<EventPlayerTimerDTO, EventPlayerTimer> {
    override fun mapFromDTO(dto: EventPlayerTimerDTO): EventPlayerTimer {
        // A missing startDate or endDate becomes 0, so a DTO with endDate null yields an event
        // with endDate 0.
        return EventPlayerTimer(
            PlayerPositionMapper().mapFromDTO(dto.position),
            dto.startDate ?: 0,
            dto.endDate ?: 0,
            dto.timestamp,
            dto.step,
            dto.gameId,
            dto.dealId
        )
    }

    override fun mapToDTO(data: EventPlayerTimer): EventPlayerTimerDTO {
        TODO("not implemented")
    }
}
