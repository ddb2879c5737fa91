package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Bid

/**
 * A single [Bid] of a deal.
 */
data class EventBid(
    val bid: Bid,
    override val timestamp: Long = 0L,
    override val step: Int = 0,
    override val gameId: Long = 0L,
    override val dealId: Long = 0L,
) : GameEvent
