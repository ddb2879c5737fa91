package com.seldalin.funbelote.data.model

/**
 * User stats DTO
 *
 */
data class PlayerStatsDTO (
    val beloteStats: BeloteStatsDTO,
    val challengeStats: ChallengeStatsDTO,
    val coincheStats: CoincheStatsDTO,
    val generalStats: GeneralStatsDTO,
    val challengeHistory: ChallengeDTO?
)
