/*
 * Identifies a replay by game, player and GameType; deal is nullable.
 */
package com.seldalin.funbelote.domain.model

data class ReplayRequest(val deal: Long?, val game: Long, val player: Long, val type: GameType)
