/*
 * Copies the three player statistics, consecutive victories, victory count and victory rate, from
 * the stats DTO into the domain GeneralStats one-to-one, with no conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.GeneralStatsDTO
import com.seldalin.funbelote.domain.model.GeneralStats

class GeneralStatsMapper : Mapper<GeneralStatsDTO, GeneralStats> {
    override fun mapFromDTO(dto: GeneralStatsDTO) = GeneralStats(
        consecutiveVictories = dto.consecutiveVictories,
        victoryNumber = dto.victoryNumber,
        victoryRate = dto.victoryRate
    )

    override fun mapToDTO(data: GeneralStats): GeneralStatsDTO {
        TODO("not implemented")
    }

}
