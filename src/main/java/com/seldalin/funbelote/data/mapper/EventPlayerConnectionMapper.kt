/*
 * Copies a player connection DTO (player id, username, connected flag, timestamp) straight into
 * the domain EventPlayerConnection with no conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventPlayerConnectionDTO
import com.seldalin.funbelote.domain.model.event.EventPlayerConnection

class EventPlayerConnectionMapper: Mapper<EventPlayerConnectionDTO, EventPlayerConnection> {
    override fun mapFromDTO(dto: EventPlayerConnectionDTO): EventPlayerConnection {
        // Arguments are positional and must match the constructor's order.
        return EventPlayerConnection(dto.playerId, dto.username, dto.connected, dto.timestamp)
    }

    override fun mapToDTO(data: EventPlayerConnection): EventPlayerConnectionDTO {
        TODO("not implemented")
    }
}
