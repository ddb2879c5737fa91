/*
 * Translates between auction codes and AuctionType, with the two directions mirroring each other;
 * for example, "TA" maps to ALL_TRUMP and back.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.AuctionType
import com.seldalin.funbelote.domain.model.error.GameError

class AuctionTypeMapper : Mapper<String, AuctionType> {
    @Throws(GameError::class)
    override fun mapFromDTO(dto: String): AuctionType {
        // Codes are matched exactly and with case. Any other string throws
        // GameError.UnknownAuction, which AuctionMapper does not catch.
        return when (dto) {
            "S" -> AuctionType.SPADE
            "H" -> AuctionType.HEART
            "C" -> AuctionType.CLUB
            "D" -> AuctionType.DIAMOND
            "TA" -> AuctionType.ALL_TRUMP
            "SA" -> AuctionType.NO_TRUMP
            "P" -> AuctionType.PASS
            "coinche" -> AuctionType.COINCHE
            "surcoinche" -> AuctionType.SURCOINCHE
            else -> throw GameError.UnknownAuction("Impossible to map $dto into AuctionType")
        }
    }

    override fun mapToDTO(data: AuctionType): String {
        // This when is an expression, so it must cover every AuctionType. A new type therefore
        // needs a code here and a matching branch in mapFromDTO.
        return when (data) {
            AuctionType.SPADE -> "S"
            AuctionType.HEART -> "H"
            AuctionType.CLUB -> "C"
            AuctionType.DIAMOND -> "D"
            AuctionType.ALL_TRUMP -> "TA"
            AuctionType.NO_TRUMP -> "SA"
            AuctionType.PASS -> "P"
            AuctionType.COINCHE -> "coinche"
            AuctionType.SURCOINCHE -> "surcoinche"
        }
    }
}
