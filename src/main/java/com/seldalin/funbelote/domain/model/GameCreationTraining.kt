/*
 * Settings for a training game, carrying a bet instead of a game id.
 */
package com.seldalin.funbelote.domain.model

class GameCreationTraining(
    val bet: Long,
    val level: Int,
    val gameMode: GameMode,
    val gameType: GameType
)
