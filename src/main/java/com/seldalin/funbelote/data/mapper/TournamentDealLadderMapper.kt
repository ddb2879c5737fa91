/*
 * Builds the domain TournamentDealLadder from its DTO. The optional contract and the client player
 * go through their own mappers, while game, deal, score, rank and finished are copied unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentDealLadderDTO
import com.seldalin.funbelote.domain.model.TournamentDealLadder

class TournamentDealLadderMapper : Mapper<TournamentDealLadderDTO, TournamentDealLadder> {
    override fun mapFromDTO(dto: TournamentDealLadderDTO): TournamentDealLadder = TournamentDealLadder(
        contract = dto.contract?.let { ContractMapper().mapFromDTO(it) },
        clientPlayer = PlayerMapper().mapFromDTO(dto.clientPlayer),
        game = dto.game,
        deal = dto.deal,
        score = dto.score,
        rank = dto.rank,
        finished = dto.finished
    )

    override fun mapToDTO(data: TournamentDealLadder): TournamentDealLadderDTO {
        TODO("not implemented")
    }
}
