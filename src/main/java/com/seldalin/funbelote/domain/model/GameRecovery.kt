/*
 * Groups one game's id with its gain, bet, type, mode and level.
 */
package com.seldalin.funbelote.domain.model

data class GameRecovery(
    val gameId: Long,
    val gain: Int,
    val bet: Int,
    val type: GameType,
    val mode: GameMode,
    val level: Int,
)
