/*
 * Wraps a converted auction together with the auto-play flag to form the presentation model of an
 * auction event.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EventAuction
import com.seldalin.funbelote.presentation.model.EventAuctionUI

class EventAuctionUIMapper : MapperUI<EventAuction, EventAuctionUI> {
    /**
     * The mapped auction is the first, positional constructor argument, and AuctionUIMapper does
     * its conversion.
     */
    override fun mapFromDomain(domain: EventAuction): EventAuctionUI =
        EventAuctionUI(
            AuctionUIMapper().mapFromDomain(domain.auction),
            autoPlay = domain.autoPlay
        )

    override fun mapToDomain(view: EventAuctionUI): EventAuction {
        TODO("not implemented")
    }
}
