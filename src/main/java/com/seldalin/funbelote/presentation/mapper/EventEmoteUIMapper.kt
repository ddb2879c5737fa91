/*
 * Maps an emote event to its UI form, made of the sender's position, the emote value as received
 * and an optional key.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventEmote
import com.seldalin.funbelote.presentation.model.EventEmoteUI

class EventEmoteUIMapper : MapperUI<EventEmote, EventEmoteUI> {
    /**
     * key is nullable, and when it is absent no EmoteKeyUIMapper is created and the UI key stays
     * null. emote itself is copied without conversion.
     */
    override fun mapFromDomain(domain: EventEmote): EventEmoteUI =
        EventEmoteUI(
            playerPosition = PlayerPositionUIMapper().mapFromDomain(domain.playerPosition),
            emote = domain.emote,
            key = domain.key?.let { EmoteKeyUIMapper().mapFromDomain(it) }
        )

    override fun mapToDomain(view: EventEmoteUI): EventEmote {
        TODO("not implemented")
    }
}
