/*
 * Builds a Ladder from its DTO, converting the client player through PlayerMapper and passing
 * score and rank through.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.LadderDTO
import com.seldalin.funbelote.domain.model.Ladder

class LadderMapper: Mapper<LadderDTO, Ladder> {

    override fun mapFromDTO(dto: LadderDTO): Ladder {
        // Arguments are positional, in the order player, score, rank.
        return Ladder(
            PlayerMapper().mapFromDTO(dto.clientPlayer),
            dto.score,
            dto.rank
        )
    }

    override fun mapToDTO(data: Ladder): LadderDTO {
        TODO("not implemented")
    }
}
