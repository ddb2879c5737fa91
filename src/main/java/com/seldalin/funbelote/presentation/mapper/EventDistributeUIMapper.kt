/*
 * Builds the UI model of a distribution event from the four card lists, the optional flipped card
 * and the dealer.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventDistribute
import com.seldalin.funbelote.presentation.model.EventDistributeUI

class EventDistributeUIMapper : MapperUI<EventDistribute, EventDistributeUI> {
    /**
     * Every card is converted with a null contract. flippedCard may be null, and the safe call
     * then leaves it null. The positional arguments follow the order N, E, S, W, then flipped
     * card, then dealer.
     */
    override fun mapFromDomain(domain: EventDistribute): EventDistributeUI =
        EventDistributeUI(
            domain.cardsN.toUIList(null),
            domain.cardsE.toUIList(null),
            domain.cardsS.toUIList(null),
            domain.cardsW.toUIList(null),
            domain.flippedCard?.toUI(null),
            domain.dealer.toUI()
        )

    override fun mapToDomain(view: EventDistributeUI): EventDistribute {
        TODO("not implemented")
    }
}
