/*
 * Snapshots a whole deal: mode and level, dealer, four seat hands, a nullable flipped card, then
 * auctions and played cards as lists.
 */
package com.seldalin.funbelote.domain.model

data class JeromeGameReplay(
    val mode: String,
    val level: Int,
    val dealer: PlayerPosition,
    val cardNorth: List<Card>,
    val cardEast: List<Card>,
    val cardSouth: List<Card>,
    val cardWest: List<Card>,
    val flippedCard: Card?,
    val auctions: List<Auction>,
    val playedCards: List<Card>
)
