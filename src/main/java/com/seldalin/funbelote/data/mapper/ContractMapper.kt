/*
 * Parses a dash-separated contract string into a Contract, reading points, auction type and an
 * optional coinche from its parts.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.Contract

class ContractMapper : Mapper<String, Contract> {
    override fun mapFromDTO(dto: String): Contract {
        val splitter = "-"
        // For "90-X-Y" the parts are ["90","X","Y"], which gives 90 points, an auction type from
        // "X" and a coinche from "Y".
        val explodedList = dto.split(splitter)
        // Only the first three parts are read, and any fourth part is ignored. A first part that
        // is neither "capot" nor a number makes toInt throw.
        if (explodedList.size >= 2) {
            return Contract(
                auctionType = AuctionTypeMapper().mapFromDTO(explodedList[1]),
                auctionCoinched = if (explodedList.size == 3) AuctionTypeMapper().mapFromDTO(explodedList[2]) else null,
                // A capot contract is valued at 170
                points = if (explodedList.first() == "capot") 170 else explodedList.first().toInt()
            )
        } else {
            // Single auction without a value
            return Contract(
                auctionType = AuctionTypeMapper().mapFromDTO(dto),
                points = null,
                auctionCoinched = null
            )
        }

    }

    override fun mapToDTO(data: Contract): String {
        TODO("not implemented")
    }
}
