package com.seldalin.funbelote.data.model

/**
 * A plain class rather than a data class, so equality is by reference and there is no copy().
 */
class MatchmakingSubscribeDTO(
    /**
     * Mode of ladder.
     */
    val type: String,
    val mode: String,
    /**
     * Level of ladder.
     */
    val gameLevel: Int,
    /**
     * Player to build ladder game with.
     */
    val partner: PlayerDTO?,
    /**
     * Points bet on the match
     */
    val bet: Int,
    /**
     * Coins won on the match
     */
    val gain: Int,
    /**
     * If true, game is mixed and clients are forbidden to choose trump
     */
    val mixed : Boolean,
)
