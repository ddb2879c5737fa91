/*
 * Maps a player event to its UI model from a position and the player attached to it, if there is
 * one.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventPlayer
import com.seldalin.funbelote.presentation.model.EventPlayerUI

class EventPlayerUIMapper : MapperUI<EventPlayer, EventPlayerUI> {
    /**
     * player is nullable, so a null player yields a null UI player and no PlayerUIMapper is
     * created. The position is converted in every case.
     */
    override fun mapFromDomain(domain: EventPlayer): EventPlayerUI =
        EventPlayerUI(
            domain.player?.let { PlayerUIMapper().mapFromDomain(it) },
            PlayerPositionUIMapper().mapFromDomain(domain.position)
        )

    override fun mapToDomain(view: EventPlayerUI): EventPlayer {
        TODO("not implemented")
    }
}
