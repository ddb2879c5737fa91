/*
 * Turns an auction event DTO into an EventAuction by copying the autoPlay flag and the timestamp,
 * step, gameId and dealId fields, and rebuilding the auction through AuctionMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AuctionDTO
import com.seldalin.funbelote.data.model.EventAuctionDTO
import com.seldalin.funbelote.domain.model.event.EventAuction

class EventAuctionMapper: Mapper<EventAuctionDTO, EventAuction> {

    override fun mapFromDTO(dto: EventAuctionDTO): EventAuction {
        // The flat position and auction fields are packed into an AuctionDTO, position as player
        // and auction as value, so that AuctionMapper's conversion is reused.
        return EventAuction(
            auction = AuctionMapper().mapFromDTO(AuctionDTO(
                player = dto.position,
                value = dto.auction,
            )),
            autoPlay = dto.autoPlay,
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventAuction): EventAuctionDTO {
        TODO("not implemented")
    }

}
