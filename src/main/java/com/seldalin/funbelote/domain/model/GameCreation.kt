/*
 * Settings for creating a game; gameId is nullable and ads defaults to false.
 */
package com.seldalin.funbelote.domain.model

class GameCreation(
    val gameId: Long?,
    val level: Int,
    val gameMode: GameMode,
    val gameType: GameType,
    val ads: Boolean = false
)
