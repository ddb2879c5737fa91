package com.seldalin.funbelote.data.model

/**
 * score and rank belong to clientPlayer within one ladder.
 */
data class LadderDTO(
    val clientPlayer: PlayerDTO,
    /**
     * Ladder game score.
     */
    val score: Int,
    /**
     * Ladder player rank.
     */
    val rank: Int,
)
