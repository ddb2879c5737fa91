/*
 * Maps a domain GameGiveUp to GameRequestDTO, the same DTO that GameRequestMapper builds. The
 * request carries the game id, the deal id and the converted type.
 */
package com.seldalin.funbelote.data.mapper

class GameGiveUpMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameRequestDTO, com.seldalin.funbelote.domain.model.GameGiveUp> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameRequestDTO): com.seldalin.funbelote.domain.model.GameGiveUp {
        TODO("not implemented")
    }

    /**
     * Because the DTO is shared with GameRequestMapper, a give-up and a plain game request produce
     * payloads of the same shape.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameGiveUp): com.seldalin.funbelote.data.model.GameRequestDTO =
        com.seldalin.funbelote.data.model.GameRequestDTO(
            data.gameId,
            data.dealId,
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapToDTO(data.type)
        )
}
