/*
 * Converts a domain EventTrick into an EventTrickUI whose only content is the trick, which a new
 * TrickUIMapper converts.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventTrick
import com.seldalin.funbelote.presentation.model.EventTrickUI

class EventTrickUIMapper: MapperUI<EventTrick, EventTrickUI> {
    override fun mapFromDomain(domain: EventTrick): EventTrickUI {
        // A new TrickUIMapper is built on each call, so this class keeps no state between
        // conversions.
        return EventTrickUI(TrickUIMapper().mapFromDomain(domain.trick))
    }

    override fun mapToDomain(view: EventTrickUI): EventTrick {
        TODO("not implemented")
    }
}
