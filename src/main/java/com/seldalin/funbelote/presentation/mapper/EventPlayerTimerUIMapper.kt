/*
 * Converts a player-timer event into a UI model holding the position and the timer's start and end
 * values.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventPlayerTimer
import com.seldalin.funbelote.presentation.model.EventPlayerTimerUI

class EventPlayerTimerUIMapper : MapperUI<EventPlayerTimer, EventPlayerTimerUI> {
    /**
     * startDate and endDate are passed positionally and unchanged, so only the position is
     * converted.
     */
    override fun mapFromDomain(domain: EventPlayerTimer): EventPlayerTimerUI =
        EventPlayerTimerUI(
            PlayerPositionUIMapper().mapFromDomain(domain.position),
            domain.startDate,
            domain.endDate
        )

    override fun mapToDomain(view: EventPlayerTimerUI): EventPlayerTimer {
        TODO("not implemented")
    }
}
