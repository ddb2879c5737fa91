/*
 * Converts a declared bid between domain and UI forms. Position and type go through their enum
 * mappers, the value is copied, and the cards use list helpers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Bid
import com.seldalin.funbelote.presentation.model.BidUI

class BidUIMapper : MapperUI<Bid, BidUI> {
    override fun mapFromDomain(domain: Bid): BidUI =

        BidUI(
            PlayerPositionUIMapper().mapFromDomain(domain.position),
            BidTypeUIMapper().mapFromDomain(domain.type),
            domain.value,
            domain.cards.toUIList(null)
        )
        override fun mapToDomain(view: BidUI): Bid =
        Bid(
            PlayerPositionUIMapper().mapToDomain(view.position),
            BidTypeUIMapper().mapToDomain(view.type),
            view.value,
            view.cards.toDomainList()
        )
}
