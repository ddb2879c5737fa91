/*
 * Maps a played-card event to its UI model by combining the card, the position that played it and
 * the auto-play flag.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.domain.model.event.EventCard
import com.seldalin.funbelote.presentation.model.EventCardUI

/**
 * Unlike the other mappers here, this class does not implement MapperUI, because mapping needs the
 * contract as a second argument.
 */
class EventCardUIMapper {
    /**
     * contract may be null and is handed unchanged to CardUIMapper along with the card.
     */
    fun mapFromDomain(domain: EventCard, contract: Contract?): EventCardUI =
        EventCardUI(
            card = CardUIMapper().mapFromDomain(domain.card, contract),
            playerPosition = PlayerPositionUIMapper().mapFromDomain(domain.playerPosition),
            autoPlay = domain.autoPlay
        )

    fun mapToDomain(view: EventCardUI): EventCard {
        TODO("not implemented")
    }
}
