/*
 * Maps a matchmaking-kicked DTO into the domain event, converting its reason with
 * MatchmakingKickedReasonMapper and carrying the timestamp across.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventMatchmakingKickedDTO
import com.seldalin.funbelote.domain.model.event.EventMatchmakingKicked

class EventMatchmakingKickedMapper : Mapper<EventMatchmakingKickedDTO, EventMatchmakingKicked> {
    override fun mapFromDTO(dto: EventMatchmakingKickedDTO): EventMatchmakingKicked {
        // Fields are passed positionally: the mapped reason first, then the timestamp.
        return EventMatchmakingKicked(MatchmakingKickedReasonMapper().mapFromDTO(dto.reason), dto.timestamp)
    }

    override fun mapToDTO(data: EventMatchmakingKicked): EventMatchmakingKickedDTO {
        TODO("not implemented")
    }
}
