/*
 * Immutable record of a player's tournament entry: game, statuses, rank, score, deals played and
 * participant count.
 */
package com.seldalin.funbelote.domain.model

data class TournamentPlayer(
    val gameId: Long,
    val gamesStatus: GameStatus,
    val id: Long,
    val nbDealsPlayed: Int,
    val nbParticipants: Int,
    val rank: Int,
    val score: Int,
    val status: TournamentStatus
)
