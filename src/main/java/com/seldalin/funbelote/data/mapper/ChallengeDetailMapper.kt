/*
 * Builds a ChallengeDetail from its DTO. Status, game mode and each side's game status are handed
 * to their own mappers, the dates are wrapped in java.util.Date, and bet, gain, winner, games,
 * scores and deal count are copied unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeDetailDTO
import com.seldalin.funbelote.domain.model.ChallengeDetail
import java.util.Date

class ChallengeDetailMapper : Mapper<ChallengeDetailDTO, ChallengeDetail> {
    override fun mapFromDTO(dto: ChallengeDetailDTO): ChallengeDetail {
        return ChallengeDetail(
            id = dto.id,
            creationDate = Date(dto.creationDate),
            endDate = Date(dto.endDate),
            status = ChallengeStatusMapper().mapFromDTO(dto.status),
            mode = GameModeMapper().mapFromDTO(dto.mode),
            bet = dto.bet,
            gain = dto.gain,
            winner = dto.winner,
            gamePlayer = dto.gamePlayer,
            gameOpponent = dto.gameOpponent,
            scorePlayer = dto.scorePlayer,
            scoreOpponent = dto.scoreOpponent,
            gameStatusPlayer = GameStatusMapper().mapFromDTO(dto.gameStatusPlayer),
            gameStatusOpponent = GameStatusMapper().mapFromDTO(dto.gameStatusOpponent),
            nbDealsToPlay = dto.nbDealsToPlay
        )
    }

    override fun mapToDTO(data: ChallengeDetail): ChallengeDetailDTO {
        TODO("not implemented")
    }
}
