/*
 * Bundles belote, coinche, challenge and general statistics; only challenge may be null.
 */
package com.seldalin.funbelote.domain.model

data class PlayerStats(val beloteStats: GameStats, val coincheStats: GameStats, val challengeStats: ChallengeStats, val generalStats: GeneralStats, val challenge: Challenge?)
