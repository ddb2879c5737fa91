/*
 * Builds the DTO for playing an auction from a domain GamePlayAuction. It copies the game and deal
 * ids, converts the type with GameTypeMapper and converts the auction with AuctionMapper.
 */
package com.seldalin.funbelote.data.mapper

class GamePlayAuctionMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GamePlayAuctionDTO, com.seldalin.funbelote.domain.model.GamePlayAuction> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GamePlayAuctionDTO): com.seldalin.funbelote.domain.model.GamePlayAuction {
        TODO("not implemented")
    }

    /**
     * Only the value property of the mapped auction DTO is kept, so the request carries that
     * single value rather than the whole auction object.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GamePlayAuction): com.seldalin.funbelote.data.model.GamePlayAuctionDTO =
        com.seldalin.funbelote.data.model.GamePlayAuctionDTO(
            data.gameId,
            data.dealId,
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapToDTO(data.type),
            com.seldalin.funbelote.data.mapper.AuctionMapper().mapToDTO(data.auction).value
        )
}
