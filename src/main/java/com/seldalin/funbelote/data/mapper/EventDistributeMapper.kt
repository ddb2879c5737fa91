/*
 * Builds an EventDistribute from a deal-distribution DTO. It converts the four hands and the
 * optional flipped card with CardMapper and the dealer with PlayerPositionMapper, and copies the
 * timestamp, step, gameId and dealId.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventDistributeDTO
import com.seldalin.funbelote.domain.model.event.EventDistribute

class EventDistributeMapper: Mapper<EventDistributeDTO, EventDistribute> {

    override fun mapFromDTO(dto: EventDistributeDTO): EventDistribute {
        // Each hand keeps the DTO's card order. When flippedCard is absent it stays null and
        // CardMapper is not called.
        return EventDistribute(
            cardsN = dto.cardsN.map { CardMapper().mapFromDTO(it) },
            cardsE = dto.cardsE.map { CardMapper().mapFromDTO(it) },
            cardsS = dto.cardsS.map { CardMapper().mapFromDTO(it) },
            cardsW = dto.cardsW.map { CardMapper().mapFromDTO(it) },
            flippedCard = dto.flippedCard?.let { CardMapper().mapFromDTO(it) },
            dealer = PlayerPositionMapper().mapFromDTO(dto.dealer),
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventDistribute): EventDistributeDTO {
        TODO("not implemented")
    }

}
