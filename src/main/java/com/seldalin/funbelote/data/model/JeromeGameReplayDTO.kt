/*
 * Describes one game replay as mode, level, rotation, dealer, dealt hands, auctions and played
 * cards; every field except level is a string.
 */
package com.seldalin.funbelote.data.model

data class JeromeGameReplayDTO(
    val mode: String,
    val level: Int,
    val rotation: String,
    val dealer: String,
    val distribution: GameReplayDistributionDTO,
    val auctions: String,
    val playedCards: String
) {
    /**
     * Each seat's dealt cards plus the flipped card, one string per field.
     */
    data class GameReplayDistributionDTO(
        val north: String,
        val east: String,
        val south: String,
        val west: String,
        val flippedCard: String
    )
}
