/*
 * Turns a domain GameCreation into a GameCreationDTO. Game id, level and ads flag are copied
 * directly, while mode and type are converted to their DTO forms by GameModeMapper and
 * GameTypeMapper.
 */
package com.seldalin.funbelote.data.mapper

class GameCreationMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameCreationDTO, com.seldalin.funbelote.domain.model.GameCreation> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameCreationDTO): com.seldalin.funbelote.domain.model.GameCreation {
        TODO("not implemented")
    }

    /**
     * Field order follows the DTO constructor. The mode becomes one of the lowercase strings
     * "belote", "coinche" or "contree" produced by GameModeMapper.
     */
    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameCreation): com.seldalin.funbelote.data.model.GameCreationDTO =
        com.seldalin.funbelote.data.model.GameCreationDTO(
            data.gameId,
            data.level,
            com.seldalin.funbelote.data.mapper.GameModeMapper().mapToDTO(data.gameMode),
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapToDTO(data.gameType),
            data.ads
        )
}
