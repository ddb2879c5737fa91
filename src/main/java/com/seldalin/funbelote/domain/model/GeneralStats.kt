/*
 * Holds a victory count, a consecutive-victory streak and a float victory rate.
 */
package com.seldalin.funbelote.domain.model

data class GeneralStats(
    val consecutiveVictories: Int,
    val victoryNumber: Int,
    val victoryRate: Float
)
