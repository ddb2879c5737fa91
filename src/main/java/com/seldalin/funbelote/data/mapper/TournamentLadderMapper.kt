/*
 * Maps one ladder row into the domain TournamentLadder. The client player is converted through
 * PlayerMapper, while rank, score, deals played and deals to play are copied as given.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentLadderDTO
import com.seldalin.funbelote.domain.model.TournamentLadder

class TournamentLadderMapper: Mapper<TournamentLadderDTO, TournamentLadder> {
    override fun mapFromDTO(dto: TournamentLadderDTO): TournamentLadder {
        return TournamentLadder(
            clientPlayer = PlayerMapper().mapFromDTO(dto.clientPlayer),
            rank = dto.rank,
            score = dto.score,
            nbDealsPlayed = dto.nbDealsPlayed,
            nbDealsToPlay = dto.nbDealsToPlay
        )
    }

    override fun mapToDTO(data: TournamentLadder): TournamentLadderDTO {
        TODO("not implemented")
    }
}
