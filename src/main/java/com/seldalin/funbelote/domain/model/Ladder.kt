/*
 * Ties a client player to a ladder score and rank.
 */
package com.seldalin.funbelote.domain.model

data class Ladder(
    val clientPlayer: Player,
    val score: Int,
    val rank: Int
)
