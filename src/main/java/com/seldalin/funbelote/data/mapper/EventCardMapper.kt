/*
 * Builds an EventCard from a played-card event DTO by converting the card with CardMapper and
 * tagging it with the player who played it.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventCardDTO
import com.seldalin.funbelote.domain.model.event.EventCard

class EventCardMapper: Mapper<EventCardDTO, EventCard> {

    override fun mapFromDTO(dto: EventCardDTO): EventCard {
        val card = CardMapper().mapFromDTO(dto.card)
        // The mapped card's playerPosition is set after conversion. The event also gets its own
        // playerPosition from a second, separate mapping of the same dto.position.
        card.playerPosition = PlayerPositionMapper().mapFromDTO(dto.position)
        return EventCard(
            card = card,
            playerPosition = PlayerPositionMapper().mapFromDTO(dto.position),
            autoPlay = dto.autoPlay,
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId
        )
    }

    override fun mapToDTO(data: EventCard): EventCardDTO {
        TODO("not implemented")
    }

}
