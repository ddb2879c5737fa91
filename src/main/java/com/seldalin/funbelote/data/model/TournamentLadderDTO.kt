/*
 * Read-only ladder row pairing a player with rank, score and deal counts.
 */
package com.seldalin.funbelote.data.model

class TournamentLadderDTO(
    val clientPlayer: PlayerDTO,
    val rank: Int,
    val score: Int,
    val nbDealsPlayed: Int,
    val nbDealsToPlay: Int
)
