/*
 * Converts a tournament deal from the transfer object into the domain TournamentDeal, copying id,
 * player count, rank and score unchanged and handing the contract to ContractMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentDealDTO
import com.seldalin.funbelote.domain.model.TournamentDeal

class TournamentDealMapper: Mapper<TournamentDealDTO, TournamentDeal> {
    override fun mapFromDTO(dto: TournamentDealDTO): TournamentDeal {
        // A null contract stays null; only a present one is passed to ContractMapper.
        return TournamentDeal(
            contract = if (dto.contract == null) null else ContractMapper().mapFromDTO(dto.contract),
            id = dto.id,
            nbPlayers = dto.nbPlayers,
            rank = dto.rank,
            score = dto.score
        )
    }

    override fun mapToDTO(data: TournamentDeal): TournamentDealDTO {
        TODO("not implemented")
    }
}
