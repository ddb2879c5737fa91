/*
 * Groups belote game counters, such as played games and won contracts, with a float victory rate.
 */
package com.seldalin.funbelote.data.model

data class BeloteStatsDTO(
    val beloteNumber: Int,
    val capotsNumber: Int,
    val consecutiveVictories: Int,
    val playedGames: Int,
    val victoryRate: Float,
    val wonContracts: Int
)
