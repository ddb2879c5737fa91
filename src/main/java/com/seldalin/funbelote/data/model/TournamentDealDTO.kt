/*
 * Immutable record of a nullable contract string, a Long id and three integer fields.
 */
package com.seldalin.funbelote.data.model

data class TournamentDealDTO (
    val contract: String?,
    val id: Long,
    val nbPlayers: Int,
    val rank: Int,
    val score: Int
)
