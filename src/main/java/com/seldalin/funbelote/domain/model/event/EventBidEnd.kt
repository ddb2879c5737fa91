package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Bid

/**
 * List of bids at the end of the bidding.
 */
data class EventBidEnd(
    val bids: List<Bid>,
    override val timestamp: Long = 0L,
    override val step: Int = 0,
    override val gameId: Long = 0L,
    override val dealId: Long = 0L,
) : GameEvent
