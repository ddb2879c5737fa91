/*
 * Assembles PlayerStats from its DTO by running each statistics block (belote, coinche, challenge
 * and general) through its own mapper. It also maps the optional challenge history.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PlayerStatsDTO
import com.seldalin.funbelote.domain.model.PlayerStats

class PlayerStatsMapper : Mapper<PlayerStatsDTO, PlayerStats> {
    override fun mapFromDTO(dto: PlayerStatsDTO): PlayerStats {
        val beloteStats = BeloteStatsMapper().mapFromDTO(dto.beloteStats)
        val coincheStats = CoincheStatsMapper().mapFromDTO(dto.coincheStats)
        val challengeStats = ChallengeStatsMapper().mapFromDTO(dto.challengeStats)
        val generalStats = GeneralStatsMapper().mapFromDTO(dto.generalStats)
        // challengeHistory is optional: when the DTO has none, ChallengeMapper is not called and
        // the domain field, renamed to challenge, is null.
        val challengeHistory =
            dto.challengeHistory?.let { ChallengeMapper().mapFromDTO(it) }

        return PlayerStats(
            beloteStats = beloteStats,
            coincheStats = coincheStats,
            challengeStats = challengeStats,
            generalStats = generalStats,
            challenge = challengeHistory
        )
    }

    override fun mapToDTO(data: PlayerStats): PlayerStatsDTO {
        TODO("not implemented")
    }
}
