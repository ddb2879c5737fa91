/*
 * Converts a domain replay request into its outgoing DTO, copying deal, game and player unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ReplayRequestDTO
import com.seldalin.funbelote.domain.model.ReplayRequest

class ReplayRequestMapper : Mapper<ReplayRequestDTO, ReplayRequest> {
    override fun mapFromDTO(dto: ReplayRequestDTO): ReplayRequest {
        TODO("not implemented")
    }

    /**
     * The game type goes through GameTypeMapper.
     */
    override fun mapToDTO(data: ReplayRequest): ReplayRequestDTO {
        // A new DTO is built on each call, and the domain object is left untouched.
        return ReplayRequestDTO(
            deal = data.deal,
            game = data.game,
            player = data.player,
            type = GameTypeMapper().mapToDTO(data.type)
        )
    }
}
