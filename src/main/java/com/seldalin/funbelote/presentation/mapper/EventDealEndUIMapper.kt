/*
 * Converts an end-of-deal event for display and carries scoreSN, scoreEW and the game-finished
 * flag through unchanged.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventDealEnd
import com.seldalin.funbelote.presentation.model.EventDealEndUI

class EventDealEndUIMapper : MapperUI<EventDealEnd, EventDealEndUI> {
    /**
     * Only status needs conversion, which DealEndStatusUIMapper does. The two scores and
     * gameFinished are copied by name with their domain values.
     */
    override fun mapFromDomain(domain: EventDealEnd): EventDealEndUI =
        EventDealEndUI(
            scoreSN = domain.scoreSN,
            scoreEW = domain.scoreEW,
            gameFinished = domain.gameFinished,
            status = DealEndStatusUIMapper().mapFromDomain(domain.status)
        )

    override fun mapToDomain(view: EventDealEndUI): EventDealEnd {
        TODO("not implemented")
    }
}
