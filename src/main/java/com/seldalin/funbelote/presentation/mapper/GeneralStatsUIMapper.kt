/*
 * Converts domain game statistics into their screen model, copying the streak and win count and
 * turning the victory rate into a whole percentage.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GeneralStats
import com.seldalin.funbelote.presentation.model.GeneralStatsUI

class GeneralStatsUIMapper : MapperUI<GeneralStats, GeneralStatsUI> {
    override fun mapFromDomain(domain: GeneralStats): GeneralStatsUI {
        // toInt truncates, so a rate of 0.456 gives 45.6 and then 45.
        return GeneralStatsUI(
            consecutiveVictories = domain.consecutiveVictories,
            victoryNumber = domain.victoryNumber,
            victoryRate = (domain.victoryRate * 100).toInt()
        )
    }

    override fun mapToDomain(view: GeneralStatsUI): GeneralStats {
        TODO("not implemented")
    }
}
