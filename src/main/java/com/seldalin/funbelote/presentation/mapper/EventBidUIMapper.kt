/*
 * Turns a bid event into its UI form by converting the single bid it carries.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventBid
import com.seldalin.funbelote.presentation.model.EventBidUi

class EventBidUIMapper : MapperUI<EventBid, EventBidUi> {
    /**
     * The bid conversion rules live in BidUIMapper; this method only rewraps the result.
     */
    override fun mapFromDomain(domain: EventBid): EventBidUi =
        EventBidUi(bid = BidUIMapper().mapFromDomain(domain.bid))

    override fun mapToDomain(view: EventBidUi): EventBid {
        TODO("not implemented")
    }
}
