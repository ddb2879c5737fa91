/*
 * Immutable record of one past tournament result, with its start, rank, score and numeric type.
 */
package com.seldalin.funbelote.domain.model

data class TournamentHistory(
    val tournamentId: Long,
    val startDate: Long,
    val rank: Int,
    val score: Int,
    val type: Int
)
