/*
 * Maps a disconnect event DTO to EventDisconnect by turning the server's reason code into a
 * DisconnectReason and copying the timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventDisconnectDTO
import com.seldalin.funbelote.domain.model.event.DisconnectReason
import com.seldalin.funbelote.domain.model.event.EventDisconnect

import timber.log.Timber

class EventDisconnectMapper: Mapper<EventDisconnectDTO, EventDisconnect> {

    override fun mapFromDTO(dto: EventDisconnectDTO): EventDisconnect {
        // Three codes, no_player_session, connection_lost and session_expiration, all become
        // SESSION_EXPIRED, so the domain side cannot tell them apart.
        return EventDisconnect(
            reason = when (dto.reason) {
                "support" -> DisconnectReason.SUPPORT
                "no_player_session" -> DisconnectReason.SESSION_EXPIRED
                "maintenance" -> DisconnectReason.MAINTENANCE
                "connection_lost" -> DisconnectReason.SESSION_EXPIRED
                "session_expiration" -> DisconnectReason.SESSION_EXPIRED
                "new_session" -> DisconnectReason.NEW_SESSION
                else -> {
                    // An unknown code is logged as an error and mapped to UNKNOWN instead of
                    // throwing, so an unfamiliar reason still produces a usable event.
                    Timber.e("Impossible to map disconnect reason ${dto.reason}")
                    DisconnectReason.UNKNOWN
                }
            },
            timestamp = dto.timestamp
        )
    }

    override fun mapToDTO(data: EventDisconnect): EventDisconnectDTO {
        TODO("not implemented")
    }

}
