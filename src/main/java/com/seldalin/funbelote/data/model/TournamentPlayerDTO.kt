/*
 * Data class linking a player entry to its game status, rank, score, participant count and
 * tournament status.
 */
package com.seldalin.funbelote.data.model

data class TournamentPlayerDTO(
    val gameId: Long,
    val gamesStatus: GameStatusDTO,
    val id: Long,
    val nbDealsPlayed: Int,
    val nbParticipants: Int,
    val rank: Int,
    val score: Int,
    val status: TournamentStatusDTO
)
