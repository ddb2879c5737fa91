/*
 * Converts a matchmaking-finished DTO, whose players arrive as a map keyed by position, into the
 * domain event with both keys and values mapped.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventMatchmakingFinishedDTO
import com.seldalin.funbelote.domain.model.event.EventMatchmakingFinished

class EventMatchmakingFinishedMapper : Mapper<EventMatchmakingFinishedDTO, EventMatchmakingFinished> {
    override fun mapFromDTO(dto: EventMatchmakingFinishedDTO): EventMatchmakingFinished {
        // associate rebuilds the map entry by entry, so if two DTO keys map to the same position,
        // the later entry wins.
        val players = dto.players.entries.associate {
            PlayerPositionMapper().mapFromDTO(it.key) to PlayerMapper().mapFromDTO(it.value)
        }
        return EventMatchmakingFinished(players, dto.timestamp)
    }

    override fun mapToDTO(data: EventMatchmakingFinished): EventMatchmakingFinishedDTO {
        TODO("not implemented")
    }
}
