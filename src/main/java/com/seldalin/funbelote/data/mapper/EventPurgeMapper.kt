/*
 * Builds an outgoing EventPurgeDTO from the domain EventPurge, and the only value carried across
 * is its timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventPurgeDTO
import com.seldalin.funbelote.domain.model.EventPurge

class EventPurgeMapper : Mapper<EventPurgeDTO, EventPurge> {
    override fun mapFromDTO(dto: EventPurgeDTO): EventPurge {
        TODO("not implemented")
    }

    override fun mapToDTO(data: EventPurge): EventPurgeDTO {
        return EventPurgeDTO(data.timestamp)
    }
}
