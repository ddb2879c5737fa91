/*
 * Converts bids between the DTO's string form and Auction, using AuctionTypeMapper for the call
 * and PlayerPositionMapper for the player.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.AuctionDTO
import com.seldalin.funbelote.domain.model.Auction
import com.seldalin.funbelote.domain.model.AuctionType

class AuctionMapper : Mapper<AuctionDTO, Auction> {

    override fun mapFromDTO(dto: AuctionDTO): Auction {
        // A bid with points has the form "points-type": "80-H" gives 80 and HEART, and "capot-S"
        // gives 170 and SPADE. A value with no dash, such as "P", gives null points.
        var auctionValues = dto.value.split("-")
        val auctionType: AuctionType
        val points: Int?
        if (auctionValues.size == 2) {
            if (auctionValues[0] == "capot") {
                points = 170
            } else {
                points = auctionValues[0].toInt()
            }
            auctionType = AuctionTypeMapper().mapFromDTO(auctionValues[1])
        } else {
            auctionType = AuctionTypeMapper().mapFromDTO(dto.value)
            points = null
        }
        return Auction(PlayerPositionMapper().mapFromDTO(dto.player), points, auctionType)
    }

    override fun mapToDTO(data: Auction): AuctionDTO {
        var value = AuctionTypeMapper().mapToDTO(data.type)
        // Reverses mapFromDTO: 170 points is written as "capot-", so 170 never appears as a number
        // in the string.
        if (data.points == 170) {
            value = "capot-$value"
        } else if (data.points != null) {
            value = "${data.points}-$value"
        }
        return AuctionDTO(PlayerPositionMapper().mapToDTO(data.playerPosition), value)
    }
}
