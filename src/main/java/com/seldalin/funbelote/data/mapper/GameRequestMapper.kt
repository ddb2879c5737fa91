/*
 * Maps a domain GameRequest to GameRequestDTO with the game id, the deal id and the type converted
 * by GameTypeMapper.
 */
package com.seldalin.funbelote.data.mapper

class GameRequestMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameRequestDTO, com.seldalin.funbelote.domain.model.GameRequest> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameRequestDTO): com.seldalin.funbelote.domain.model.GameRequest {
        TODO("not implemented")
    }

    /**
     * The same three-field DTO is produced by GameGiveUpMapper, so the two requests share one wire
     * shape.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameRequest): com.seldalin.funbelote.data.model.GameRequestDTO =
        com.seldalin.funbelote.data.model.GameRequestDTO(
        data.gameId,
        data.dealId,
        com.seldalin.funbelote.data.mapper.GameTypeMapper().mapToDTO(data.type)
    )
}
