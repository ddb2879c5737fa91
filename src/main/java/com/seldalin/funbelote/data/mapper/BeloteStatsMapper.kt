package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.BeloteStatsDTO
import com.seldalin.funbelote.domain.model.GameStats

/**
 * Several names differ between the DTO and the domain model, e.g. capotsNumber becomes capotNumber
 * and playedGames becomes gamePlayed.
 */
class BeloteStatsMapper : Mapper<BeloteStatsDTO, GameStats> {
    override fun mapFromDTO(dto: BeloteStatsDTO): GameStats {
        return GameStats(
            beloteNumber = dto.beloteNumber,
            capotNumber = dto.capotsNumber,
            consecutiveVictoriesNumber = dto.consecutiveVictories,
            gamePlayed = dto.playedGames,
            victoryRate = dto.victoryRate,
            wonContract = dto.wonContracts
        )
    }

    override fun mapToDTO(data: GameStats): BeloteStatsDTO {
        TODO("not implemented")
    }

}
