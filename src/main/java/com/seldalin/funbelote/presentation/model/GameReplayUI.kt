/*
 * Holds one game's replay data: game mode and level, dealer, each seat's cards, the flipped card,
 * the auctions and the played cards.
 */
package com.seldalin.funbelote.presentation.model

data class GameReplayUI(
    val mode: String,
    val level: Int,
    val dealer: PlayerPositionUI,
    val cardNorth: List<CardUI>,
    val cardEast: List<CardUI>,
    val cardSouth: List<CardUI>,
    val cardWest: List<CardUI>,
    val flippedCard: CardUI?,
    val auctions: List<AuctionUI>,
    val playedCards: List<CardUI>
)
