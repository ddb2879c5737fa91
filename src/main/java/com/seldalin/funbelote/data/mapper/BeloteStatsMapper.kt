/*
 * Converts a Belote statistics DTO into the shared GameStats domain model by copying its counters
 * field by field.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.BeloteStatsDTO
import com.seldalin.funbelote.domain.model.GameStats

/**
 * Belote stats have no coinched contracts and no general number.
 */
class BeloteStatsMapper : Mapper<BeloteStatsDTO, GameStats> {
    /**
     * GameStats fields with no Belote counterpart are set to null, not zero; the other six values
     * pass through unchanged.
     */
    override fun mapFromDTO(dto: BeloteStatsDTO): GameStats {
        return GameStats(
            beloteNumber = dto.beloteNumber,
            capotsNumber = dto.capotsNumber,
            coinchedContracts = null,
            consecutiveVictories = dto.consecutiveVictories,
            generalNumber = null,
            playedGames = dto.playedGames,
            victoryRate = dto.victoryRate,
            wonContracts = dto.wonContracts
        )
    }

    override fun mapToDTO(data: GameStats): BeloteStatsDTO {
        TODO("not implemented")
    }

}
