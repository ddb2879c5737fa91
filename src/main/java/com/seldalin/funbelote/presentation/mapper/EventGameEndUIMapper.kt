/*
 * Prepares an end-of-game event for display by copying its scores, coins, gain and flags and
 * converting the xp progression.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventGameEnd
import com.seldalin.funbelote.presentation.model.EventGameEndUI

class EventGameEndUIMapper : MapperUI<EventGameEnd, EventGameEndUI> {
    /**
     * Only xp goes through a mapper, XpProgressionUIMapper. Every other field, including
     * displayGuestPopup and betterThanLancelot, is passed through by name with its domain value.
     */
    override fun mapFromDomain(domain: EventGameEnd): EventGameEndUI =
        EventGameEndUI(
            scoreSN = domain.scoreSN,
            scoreEW = domain.scoreEW,
            coins = domain.coins,
            xp = XpProgressionUIMapper().mapFromDomain(domain.xp),
            gain = domain.gain,
            displayGuestPopup = domain.displayGuestPopup,
            betterThanLancelot = domain.betterThanLancelot
        )

    override fun mapToDomain(view: EventGameEndUI): EventGameEnd {
        TODO("not implemented")
    }
}
