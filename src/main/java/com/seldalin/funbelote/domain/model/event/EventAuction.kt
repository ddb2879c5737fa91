package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Auction

/**
 * An [Auction] made during the bidding of a deal.
 */
data class EventAuction(
    val auction: Auction,
    val autoPlay: Int,
    override val timestamp: Long = 0L,
    override val step: Int = 0,
    override val gameId: Long = 0L,
    override val dealId: Long = 0L,
) : GameEvent
