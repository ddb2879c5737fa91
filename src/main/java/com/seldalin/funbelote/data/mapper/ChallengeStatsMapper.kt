/*
 * Copies the defeat and victory counts of a ChallengeStatsDTO into a ChallengeStats, one field at
 * a time, with no conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeStatsDTO
import com.seldalin.funbelote.domain.model.ChallengeStats

class ChallengeStatsMapper: Mapper<ChallengeStatsDTO, ChallengeStats> {
    override fun mapFromDTO(dto: ChallengeStatsDTO): ChallengeStats {
        return ChallengeStats(
            defeats = dto.defeats,
            victories = dto.victories
        )
    }

    override fun mapToDTO(data: ChallengeStats): ChallengeStatsDTO {
        TODO("not implemented")
    }
}
