/*
 * Builds a domain TournamentHistory entry from its transfer object by copying tournament id, start
 * date, rank, score and type one to one; the values pass through without checks or conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentHistoryDTO
import com.seldalin.funbelote.domain.model.TournamentHistory

class TournamentHistoryMapper: Mapper<TournamentHistoryDTO, TournamentHistory> {
    override fun mapFromDTO(dto: TournamentHistoryDTO): TournamentHistory {
        return TournamentHistory(
            tournamentId = dto.tournamentId,
            startDate = dto.startDate,
            rank = dto.rank,
            score = dto.score,
            type = dto.type
        )
    }

    override fun mapToDTO(data: TournamentHistory): TournamentHistoryDTO {
        TODO("not implemented")
    }
}
