/*
 * Converts a challenge-update event DTO into EventChallengeUpdate by passing the challenge through
 * ChallengeMapper and copying the timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventChallengeUpdateDTO
import com.seldalin.funbelote.domain.model.event.EventChallengeUpdate

class EventChallengeUpdateMapper: Mapper<EventChallengeUpdateDTO, EventChallengeUpdate> {

    override fun mapFromDTO(dto: EventChallengeUpdateDTO): EventChallengeUpdate {
        return EventChallengeUpdate(
            challenge = ChallengeMapper().mapFromDTO(dto.challenge),
            timestamp = dto.timestamp,
        )
    }

    override fun mapToDTO(data: EventChallengeUpdate): EventChallengeUpdateDTO {
        TODO("not implemented")
    }

}
