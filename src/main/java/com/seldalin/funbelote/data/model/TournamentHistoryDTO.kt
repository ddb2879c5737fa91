/*
 * Data class recording one past tournament's id, start date, rank, score and type.
 */
package com.seldalin.funbelote.data.model

data class TournamentHistoryDTO(
    val tournamentId: Long,
    val startDate: Long,
    val rank: Int,
    val score: Int,
    val type: Int
)
