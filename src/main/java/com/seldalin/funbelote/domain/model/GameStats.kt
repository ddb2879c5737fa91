/*
 * Holds integer counters plus a Float victory rate; coinchedContracts and generalNumber are
 * nullable and may be absent.
 */
package com.seldalin.funbelote.domain.model

data class GameStats(
    val beloteNumber: Int,
    val capotsNumber: Int,
    val coinchedContracts: Int?,
    val consecutiveVictories: Int,
    val generalNumber: Int?,
    val playedGames: Int,
    val victoryRate: Float,
    val wonContracts: Int,
)
