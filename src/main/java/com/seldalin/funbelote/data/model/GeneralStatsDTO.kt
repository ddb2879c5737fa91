/*
 * Immutable record of win statistics: consecutive wins, total wins and a float victory rate.
 */
package com.seldalin.funbelote.data.model

data class GeneralStatsDTO(
    val consecutiveVictories: Int,
    val victoryNumber: Int,
    val victoryRate: Float,
)
