/*
 * Maps the event that names the current player into a UI model holding only that player's
 * converted position.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventCurrentPlayer
import com.seldalin.funbelote.presentation.model.EventCurrentPlayerUI

class EventCurrentPlayerUIMapper : MapperUI<EventCurrentPlayer, EventCurrentPlayerUI> {
    /**
     * PlayerPositionUIMapper does the position conversion, the same mapper the other event mappers
     * here use, so positions come out alike across events.
     */
    override fun mapFromDomain(domain: EventCurrentPlayer): EventCurrentPlayerUI =
        EventCurrentPlayerUI(
            PlayerPositionUIMapper().mapFromDomain(domain.position)
        )

    override fun mapToDomain(view: EventCurrentPlayerUI): EventCurrentPlayer {
        TODO("not implemented")
    }
}
