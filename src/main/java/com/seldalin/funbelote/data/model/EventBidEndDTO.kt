/*
 * Game event holding a list of BidDTO entries, plus the EventGameDTO identifiers.
 */
package com.seldalin.funbelote.data.model

class EventBidEndDTO(
    val bids: List<BidDTO>,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
