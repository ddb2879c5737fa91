/*
 * Converts a deal-history DTO into GameDealHistory by mapping every opponent entry and every
 * player entry through DealHistoryMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.GameDealHistory

class GameDealHistoryMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameDealHistoryDTO, com.seldalin.funbelote.domain.model.GameDealHistory> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameDealHistoryDTO): com.seldalin.funbelote.domain.model.GameDealHistory {
        // List order is kept and empty lists stay empty. The constructor receives the opponent
        // list first, then the player list.
        val opponent = dto.gameDetailsOpponent.map { m -> com.seldalin.funbelote.data.mapper.DealHistoryMapper().mapFromDTO(m) }
        val player = dto.gameDetailsPlayer.map { m -> com.seldalin.funbelote.data.mapper.DealHistoryMapper().mapFromDTO(m) }
        return GameDealHistory(opponent, player)
    }

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameDealHistory): com.seldalin.funbelote.data.model.GameDealHistoryDTO {
        TODO("not implemented")
    }
}
