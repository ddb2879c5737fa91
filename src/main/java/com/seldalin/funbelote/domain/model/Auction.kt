/*
 * One auction entry: the player's position, its type and optional points.
 */
package com.seldalin.funbelote.domain.model

data class Auction(
    val playerPosition: PlayerPosition,
    val points: Int?,
    val type: AuctionType
)
