/*
 * Bundles an Auction with the game id, deal id and game type it belongs to.
 */
package com.seldalin.funbelote.domain.model

data class GamePlayAuction(
    val gameId: Long,
    val dealId: Long,
    val type: GameType,
    val auction: Auction,
)
