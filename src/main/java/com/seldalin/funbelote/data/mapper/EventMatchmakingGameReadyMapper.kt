/*
 * Turns a game-ready matchmaking DTO into the domain event. It keeps the game id and timestamp and
 * translates the DTO type through GameTypeMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventMatchmakingGameReadyDTO
import com.seldalin.funbelote.domain.model.event.EventMatchmakingGameReady

class EventMatchmakingGameReadyMapper: Mapper<EventMatchmakingGameReadyDTO, EventMatchmakingGameReady> {

    override fun mapFromDTO(dto: EventMatchmakingGameReadyDTO): EventMatchmakingGameReady {
        // The gameId passes through unchanged, and only the type needs conversion.
        return EventMatchmakingGameReady(dto.gameId, GameTypeMapper().mapFromDTO(dto.type), dto.timestamp)
    }

    override fun mapToDTO(data: EventMatchmakingGameReady): EventMatchmakingGameReadyDTO {
        TODO("not implemented")
    }
}
