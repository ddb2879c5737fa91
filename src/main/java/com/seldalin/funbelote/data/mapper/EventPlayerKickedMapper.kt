/*
 * Maps a player-kicked DTO into the domain event. It converts the seat position and kick reason
 * through their own mappers and copies the timestamp, step, game id and deal id.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventPlayerKickedDTO
import com.seldalin.funbelote.domain.model.event.EventPlayerKicked

class EventPlayerKickedMapper : Mapper<EventPlayerKickedDTO, EventPlayerKicked> {
    override fun mapFromDTO(dto: EventPlayerKickedDTO): EventPlayerKicked {
        // Both position and reason are mapped with no null guard.
        return EventPlayerKicked(
            PlayerPositionMapper().mapFromDTO(dto.position),
            PlayerKickedReasonMapper().mapFromDTO(dto.reason),
            dto.timestamp,
            dto.step,
            dto.gameId,
            dto.dealId
        )
    }

    override fun mapToDTO(data: EventPlayerKicked): EventPlayerKickedDTO {
        TODO("not implemented")
    }
}
