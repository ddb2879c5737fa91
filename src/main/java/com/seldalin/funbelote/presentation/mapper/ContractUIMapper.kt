/*
 * Converts a bidding contract between domain and UI. Its auction type and the optional
 * auctionCoinched value go through AuctionTypeUIMapper, and the points are copied unchanged.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.presentation.model.ContractUI

class ContractUIMapper : MapperUI<Contract, ContractUI> {
    override fun mapFromDomain(domain: Contract): ContractUI {
        return ContractUI(
            auctionType = AuctionTypeUIMapper().mapFromDomain(domain.auctionType),
            auctionCoinched = domain.auctionCoinched?.let {
                AuctionTypeUIMapper().mapFromDomain(it)
            },
            points = domain.points,
        )
    }

    override fun mapToDomain(view: ContractUI): Contract {
        return Contract(
            auctionType = AuctionTypeUIMapper().mapToDomain(view.auctionType),
            auctionCoinched = view.auctionCoinched?.let {
                AuctionTypeUIMapper().mapToDomain(it)
            },
            points = view.points,
        )
    }
}
