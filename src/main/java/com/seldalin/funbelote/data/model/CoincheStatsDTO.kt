/*
 * Groups coinche statistics as plain counters; victoryRate is the only Float, every other field an
 * Int.
 */
package com.seldalin.funbelote.data.model

data class CoincheStatsDTO(
    val beloteNumber: Int,
    val capotsNumber: Int,
    val coinchedContracts: Int,
    val consecutiveVictories: Int,
    val generalNumber: Int,
    val playedGames: Int,
    val victoryRate: Float,
    val wonContracts: Int
)
