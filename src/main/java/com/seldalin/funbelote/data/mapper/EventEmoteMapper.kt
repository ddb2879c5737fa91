/*
 * Converts an emote event DTO into EventEmote by mapping the sender's position and the optional
 * key, and copying the emote and the event fields.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventEmoteDTO
import com.seldalin.funbelote.domain.model.event.EventEmote

class EventEmoteMapper: Mapper<EventEmoteDTO, EventEmote> {

    override fun mapFromDTO(dto: EventEmoteDTO): EventEmote {
        // A missing key stays null, while an unrecognised key becomes ARGH through EmoteKeyMapper.
        // The emote value is passed through unchanged.
        return EventEmote(
            playerPosition = PlayerPositionMapper().mapFromDTO(dto.position),
            emote = dto.emote,
            key = dto.key?.let { EmoteKeyMapper().mapFromDTO(it) },
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventEmote): EventEmoteDTO {
        TODO("not implemented")
    }

}
