/*
 * Turns a current-player event DTO into EventCurrentPlayer. The position goes through
 * PlayerPositionMapper, and the timestamp, step, gameId and dealId are copied unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventCurrentPlayerDTO
import com.seldalin.funbelote.domain.model.event.EventCurrentPlayer

class EventCurrentPlayerMapper: Mapper<EventCurrentPlayerDTO, EventCurrentPlayer> {

    override fun mapFromDTO(dto: EventCurrentPlayerDTO): EventCurrentPlayer {
        return EventCurrentPlayer(
            position = PlayerPositionMapper().mapFromDTO(dto.position),
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventCurrentPlayer): EventCurrentPlayerDTO {
        TODO("not implemented")
    }

}
