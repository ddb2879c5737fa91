/*
 * Immutable snapshot of a player's tournament standing: rank, score and deals played versus
 * required.
 */
package com.seldalin.funbelote.domain.model

data class TournamentLadder(
    val clientPlayer: Player,
    val rank: Int,
    val score: Int,
    val nbDealsPlayed: Int,
    val nbDealsToPlay: Int
)
