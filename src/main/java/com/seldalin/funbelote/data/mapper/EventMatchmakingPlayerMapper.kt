/*
 * Maps a matchmaking player DTO to the domain event. It converts the player and an optional seat
 * position, and copies the added flag and timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventMatchmakingPlayerDTO
import com.seldalin.funbelote.domain.model.event.EventMatchmakingPlayer

class EventMatchmakingPlayerMapper : Mapper<EventMatchmakingPlayerDTO, EventMatchmakingPlayer> {
    override fun mapFromDTO(dto: EventMatchmakingPlayerDTO): EventMatchmakingPlayer {
        // A missing position stays null and never reaches PlayerPositionMapper, while the player
        // is always mapped.
        return EventMatchmakingPlayer(
            PlayerMapper().mapFromDTO(dto.player),
            dto.position?.let { PlayerPositionMapper().mapFromDTO(it) },
            dto.added,
            dto.timestamp
        )
    }

    override fun mapToDTO(data: EventMatchmakingPlayer): EventMatchmakingPlayerDTO {
        TODO("not implemented")
    }
}
