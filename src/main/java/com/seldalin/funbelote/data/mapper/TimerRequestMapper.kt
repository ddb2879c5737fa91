/*
 * Converts a domain timer request into its outgoing DTO, copying the deal and game values and
 * mapping the game type through GameTypeMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TimerRequestDTO
import com.seldalin.funbelote.domain.model.TimerRequest

class TimerRequestMapper : Mapper<TimerRequestDTO, TimerRequest> {
    override fun mapFromDTO(dto: TimerRequestDTO): TimerRequest {
        TODO("not implemented")
    }

    override fun mapToDTO(data: TimerRequest): TimerRequestDTO {
        return TimerRequestDTO(
            dealId = data.dealId,
            gameId = data.gameId,
            type = GameTypeMapper().mapToDTO(data.type)

        )
    }
}
