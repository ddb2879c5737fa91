/*
 * Copies a game error DTO field by field into the domain EventGameError, with no nested mapping.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventGameErrorDTO
import com.seldalin.funbelote.domain.model.event.EventGameError

class EventGameErrorMapper : Mapper<EventGameErrorDTO, EventGameError> {
    override fun mapFromDTO(dto: EventGameErrorDTO): EventGameError {
        // Arguments are positional: here timestamp comes last, after dealId, following
        // EventGameError's own parameter order.
        return EventGameError(
            dto.errorMessage,
            dto.step,
            dto.gameId,
            dto.dealId,
            dto.timestamp
        )
    }

    override fun mapToDTO(data: EventGameError): EventGameErrorDTO {
        TODO("not implemented")
    }
}
