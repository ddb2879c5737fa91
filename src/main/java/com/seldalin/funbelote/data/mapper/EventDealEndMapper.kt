/*
 * Converts an end-of-deal event DTO into EventDealEnd. The two pair scores and the gameFinished
 * flag are carried across as they are, and the status goes through DealEndStatusMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.EventDealEndDTO
import com.seldalin.funbelote.domain.model.event.EventDealEnd

class EventDealEndMapper: Mapper<EventDealEndDTO, EventDealEnd> {

    override fun mapFromDTO(dto: EventDealEndDTO): EventDealEnd {
        // Only status needs a mapper. The scoreSN and scoreEW values and the gameFinished flag are
        // copied without checks.
        return EventDealEnd(
            scoreSN = dto.scoreSN,
            scoreEW = dto.scoreEW,
            gameFinished = dto.gameFinished,
            status = DealEndStatusMapper().mapFromDTO(dto.status),
            timestamp = dto.timestamp,
            step = dto.step,
            gameId = dto.gameId,
            dealId = dto.dealId,
        )
    }

    override fun mapToDTO(data: EventDealEnd): EventDealEndDTO {
        TODO("not implemented")
    }

}
