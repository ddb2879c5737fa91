/*
 * Immutable data value carrying a game's id, gain, bet, type, mode and level.
 */
package com.seldalin.funbelote.data.model.login

data class GameRecoveryDTO(
    val gameId: Long,
    val gain: Int,
    val bet: Int,
    val type: String,
    val mode: String,
    val level: Int
)
