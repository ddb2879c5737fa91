/*
 * Builds a player's presentation stats by handing each section to its own mapper. Belote and
 * coinche figures both go through GameStatsUIMapper; challenge and general figures use their own
 * mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.PlayerStats
import com.seldalin.funbelote.presentation.model.PlayerStatsUI

class PlayerStatsUIMapper : MapperUI<PlayerStats, PlayerStatsUI> {

    /**
     * Every section except challenge is required and always mapped. A null challenge stays null,
     * and ChallengeUIMapper runs only when a challenge is present.
     */
    override fun mapFromDomain(domain: PlayerStats) =
        PlayerStatsUI(
            beloteStats = GameStatsUIMapper().mapFromDomain(domain.beloteStats),
            coincheStats = GameStatsUIMapper().mapFromDomain(domain.coincheStats),
            challengeStats = ChallengeStatsUIMapper().mapFromDomain(domain.challengeStats),
            generalStats = GeneralStatsUIMapper().mapFromDomain(domain.generalStats),
            challenge = domain.challenge?.let { ChallengeUIMapper().mapFromDomain(it) }
        )

    override fun mapToDomain(view: PlayerStatsUI): PlayerStats = TODO("not implemented")
}
