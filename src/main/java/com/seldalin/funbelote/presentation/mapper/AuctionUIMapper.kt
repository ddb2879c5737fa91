/*
 * Converts an auction between domain and UI forms, sending position and type through their enum
 * mappers and copying the points.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Auction
import com.seldalin.funbelote.presentation.model.AuctionUI

class AuctionUIMapper : MapperUI<Auction,AuctionUI> {
    override fun mapFromDomain(domain: Auction): AuctionUI =
        AuctionUI(
            PlayerPositionUIMapper().mapFromDomain(domain.playerPosition),
            domain.points,
            AuctionTypeUIMapper().mapFromDomain(domain.type)
        )

    /**
     * Mirrors mapFromDomain in reverse, keeping the same argument order.
     */
    override fun mapToDomain(view: AuctionUI): Auction =
        Auction(
            PlayerPositionUIMapper().mapToDomain(view.playerPosition),
            view.points,
            AuctionTypeUIMapper().mapToDomain(view.type)
        )
}
