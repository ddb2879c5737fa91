package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ReplayRequestDTO
import com.seldalin.funbelote.domain.model.ReplayRequest

class ReplayRequestMapper : Mapper<ReplayRequestDTO, ReplayRequest> {
    override fun mapFromDTO(dto: ReplayRequestDTO): ReplayRequest {
        TODO("not implemented")
    }

    /**
     * Renames deal, game and player to dealId, gameId and clientPlayerId; the game type goes
     * through GameTypeMapper.
     */
    override fun mapToDTO(data: ReplayRequest): ReplayRequestDTO {
        return ReplayRequestDTO(
            dealId = data.deal,
            gameId = data.game,
            clientPlayerId = data.player,
            type = GameTypeMapper().mapToDTO(data.type)
        )
    }
}
