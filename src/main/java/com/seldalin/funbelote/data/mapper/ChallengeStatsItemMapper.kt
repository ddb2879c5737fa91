/*
 * Builds a ChallengeStatsItem from its DTO by sending the opponent through a new PlayerMapper and
 * copying the victory and loss counts unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeStatsItemDTO
import com.seldalin.funbelote.domain.model.ChallengeStatsItem

class ChallengeStatsItemMapper: Mapper<ChallengeStatsItemDTO, ChallengeStatsItem> {
    override fun mapFromDTO(dto: ChallengeStatsItemDTO): ChallengeStatsItem {
        // No totals or ratios are derived here; both counts keep the values the DTO holds.
        return ChallengeStatsItem(
            opponent = PlayerMapper().mapFromDTO(dto.opponent),
            nbVictories = dto.nbVictories,
            nbLosses = dto.nbLosses
        )
    }

    override fun mapToDTO(data: ChallengeStatsItem): ChallengeStatsItemDTO {
        TODO("not implemented")
    }
}
