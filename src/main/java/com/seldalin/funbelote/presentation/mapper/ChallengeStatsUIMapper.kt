package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ChallengeStats
import com.seldalin.funbelote.presentation.model.ChallengeStatsUI

/**
 * The field names differ between layers: defeats becomes nbDefeat, and victories becomes
 * nbVictories.
 */
class ChallengeStatsUIMapper : MapperUI<ChallengeStats, ChallengeStatsUI> {
    override fun mapFromDomain(domain: ChallengeStats): ChallengeStatsUI {
        return ChallengeStatsUI(
            nbDefeat = domain.defeats,
            nbVictories = domain.victories,
        )
    }

    override fun mapToDomain(view: ChallengeStatsUI): ChallengeStats {
        TODO("not implemented")
    }
}
