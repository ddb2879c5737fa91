/*
 * Turns the domain's challenge victory and defeat counts into the UI model, copying both numbers
 * unchanged, with no totals or ratios computed.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ChallengeStats
import com.seldalin.funbelote.presentation.model.ChallengeStatsUI

class ChallengeStatsUIMapper : MapperUI<ChallengeStats, ChallengeStatsUI> {
    override fun mapFromDomain(domain: ChallengeStats): ChallengeStatsUI {
        return ChallengeStatsUI(
            defeats = domain.defeats,
            victories = domain.victories,
        )
    }

    override fun mapToDomain(view: ChallengeStatsUI): ChallengeStats {
        TODO("not implemented")
    }
}
