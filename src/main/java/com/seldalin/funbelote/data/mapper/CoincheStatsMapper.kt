/*
 * Maps coinche statistics from their DTO into the shared GameStats model by copying seven counters
 * and the victory rate field by field.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.CoincheStatsDTO
import com.seldalin.funbelote.domain.model.GameStats

class CoincheStatsMapper : Mapper<CoincheStatsDTO, GameStats> {
    override fun mapFromDTO(dto: CoincheStatsDTO): GameStats {
        // Nothing is recomputed, so victoryRate keeps whatever scale the DTO holds and is not
        // derived from playedGames.
        return GameStats(
            beloteNumber = dto.beloteNumber,
            capotsNumber = dto.capotsNumber,
            coinchedContracts = dto.coinchedContracts,
            consecutiveVictories = dto.consecutiveVictories,
            generalNumber = dto.generalNumber,
            playedGames = dto.playedGames,
            victoryRate = dto.victoryRate,
            wonContracts = dto.wonContracts
        )
    }

    override fun mapToDTO(data: GameStats): CoincheStatsDTO {
        TODO("not implemented")
    }
}
