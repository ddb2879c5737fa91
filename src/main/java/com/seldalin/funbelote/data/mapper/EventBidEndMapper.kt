/*
 * Converts the bid-end event DTO into EventBidEnd by mapping each bid in order with BidMapper. The
 * timestamp, step, gameId and dealId are copied unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventBidEndDTO
import com.seldalin.funbelote.domain.model.event.EventBidEnd

class EventBidEndMapper: Mapper<EventBidEndDTO, EventBidEnd> {

    override fun mapFromDTO(dto: EventBidEndDTO): EventBidEnd {
        return EventBidEnd(
            bids = dto.bids.map { BidMapper().mapFromDTO(it) },
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventBidEnd): EventBidEndDTO {
        TODO("not implemented")
    }

}
