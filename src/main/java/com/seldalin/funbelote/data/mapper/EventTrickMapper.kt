/*
 * Maps a trick event DTO to the domain EventTrick, converting the trick through TrickMapper and
 * copying the timestamp, step, game id and deal id.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventTrickDTO
import com.seldalin.funbelote.domain.model.event.EventTrick

class EventTrickMapper : Mapper<EventTrickDTO, EventTrick> {
    override fun mapFromDTO(dto: EventTrickDTO): EventTrick {
        // Arguments are positional: the mapped trick comes first, then the shared context fields.
        return EventTrick(
            TrickMapper().mapFromDTO(dto.trick),
            dto.timestamp,
            dto.step,
            dto.gameId,
            dto.dealId
        )
    }

    override fun mapToDTO(data: EventTrick): EventTrickDTO {
        TODO("not implemented")
    }
}
