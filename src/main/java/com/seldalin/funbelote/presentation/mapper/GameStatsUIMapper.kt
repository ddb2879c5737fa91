/*
 * Turns domain game statistics into a GameStatsUI for display.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GameStats
import com.seldalin.funbelote.presentation.model.GameStatsUI

class GameStatsUIMapper: MapperUI<GameStats, GameStatsUI> {
    override fun mapFromDomain(domain: GameStats): GameStatsUI {
        // The victory rate is scaled to a whole percentage by truncation, so 0.456 gives 45. Two
        // positional slots are filled with null.
        return GameStatsUI(domain.beloteNumber, domain.capotsNumber, null,
            domain.consecutiveVictories, null, domain.playedGames, (domain.victoryRate * 100).toInt(),
            domain.wonContracts)
    }

    override fun mapToDomain(view: GameStatsUI): GameStats {
        TODO("not implemented")
    }
}
