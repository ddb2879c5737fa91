/*
 * Full game state: the game, its current deal, optional previous scores for each team, and a
 * timestamp.
 */
package com.seldalin.funbelote.data.model

data class GameDataDTO(
    val game: GameDTO,
    val deal: DealDTO,
    val previousScoresSN: List<Int>?,
    val previousScoresEW: List<Int>?,
    val timestamp: Long
)
