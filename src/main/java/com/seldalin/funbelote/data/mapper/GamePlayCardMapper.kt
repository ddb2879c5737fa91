/*
 * Builds the DTO for playing a card from a domain GamePlayCard. Game and deal ids are copied, the
 * type goes through GameTypeMapper and the card goes through CardMapper.
 */
package com.seldalin.funbelote.data.mapper

class GamePlayCardMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GamePlayCardDTO, com.seldalin.funbelote.domain.model.GamePlayCard> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GamePlayCardDTO): com.seldalin.funbelote.domain.model.GamePlayCard {
        TODO("not implemented")
    }

    /**
     * Unlike the auction request, the whole CardMapper result is placed in the DTO rather than a
     * single property of it.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GamePlayCard): com.seldalin.funbelote.data.model.GamePlayCardDTO =
        com.seldalin.funbelote.data.model.GamePlayCardDTO(
            data.gameId,
            data.dealId,
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapToDTO(data.type),
            com.seldalin.funbelote.data.mapper.CardMapper().mapToDTO(data.card)
        )
}
