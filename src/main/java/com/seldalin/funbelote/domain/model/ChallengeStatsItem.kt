/*
 * Holds the mutable win and loss counts against one opponent.
 */
package com.seldalin.funbelote.domain.model

data class ChallengeStatsItem(
	var opponent: Player,
	var nbVictories: Int,
	var nbLosses: Int,
)
