/*
 * Turns an end-of-game event DTO into the domain EventGameEnd. Scores, coins, gain, flags and game
 * context are copied as they are, and the xp payload goes through XpProgressionMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventGameEndDTO
import com.seldalin.funbelote.domain.model.event.EventGameEnd

class EventGameEndMapper : Mapper<EventGameEndDTO, EventGameEnd> {
    override fun mapFromDTO(dto: EventGameEndDTO): EventGameEnd {
        // Arguments are positional, so their order must match the EventGameEnd constructor
        // exactly.
        return EventGameEnd(
            dto.scoreSN,
            dto.scoreEW,
            XpProgressionMapper().mapFromDTO(dto.xp),
            dto.coins,
            dto.gain,
            dto.displayGuestPopup,
            dto.betterThanLancelot,
            dto.timestamp,
            dto.step,
            dto.gameId,
            dto.dealId
        )
    }

    override fun mapToDTO(data: EventGameEnd): EventGameEndDTO {
        TODO("not implemented")
    }
}
