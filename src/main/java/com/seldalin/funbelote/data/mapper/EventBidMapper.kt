/*
 * Turns a single-bid event DTO into EventBid by converting the bid part through BidMapper and
 * copying the event's timestamp, step, gameId and dealId.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.BidDTO
import com.seldalin.funbelote.data.model.EventBidDTO
import com.seldalin.funbelote.domain.model.event.EventBid

class EventBidMapper: Mapper<EventBidDTO, EventBid> {

    override fun mapFromDTO(dto: EventBidDTO): EventBid {
        // The event's flat position, trickIndex, bid and value fields are packed into a BidDTO, so
        // single bids go through the same conversion as the bid lists handled in
        // EventBidEndMapper.
        return EventBid(
            bid = BidMapper().mapFromDTO(BidDTO(
                position = dto.position,
                trickIndex = dto.trickIndex,
                bid = dto.bid,
                value = dto.value,
            )),
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventBid): EventBidDTO {
        TODO("not implemented")
    }

}
