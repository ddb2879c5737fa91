/*
 * Read-only holder for one player's result on a single deal; plain class, so equality is by
 * reference.
 */
package com.seldalin.funbelote.data.model

class TournamentDealLadderDTO(
    val contract: String?,
    val clientPlayer: PlayerDTO,
    val game: Long,
    val deal: Long,
    val score: Int,
    val rank: Int,
    val finished: Boolean
)
