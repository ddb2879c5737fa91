/*
 * Builds the domain EventPlayer from its DTO. The seat position is always mapped, while the player
 * may be absent and then stays null.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventPlayerDTO
import com.seldalin.funbelote.domain.model.event.EventPlayer

class EventPlayerMapper : Mapper<EventPlayerDTO, EventPlayer> {
    override fun mapFromDTO(dto: EventPlayerDTO): EventPlayer {
        // Step, gameId and dealId follow timestamp, the same order the other in-game event mappers
        // use.
        return EventPlayer(
            dto.player?.let { PlayerMapper().mapFromDTO(it) },
            PlayerPositionMapper().mapFromDTO(dto.position),
            dto.timestamp,
            dto.step,
            dto.gameId,
            dto.dealId
        )
    }

    override fun mapToDTO(data: EventPlayer): EventPlayerDTO {
        TODO("not implemented")
    }
}
