/*
 * Builds a domain Game from a GameDTO by reading each field into a local value and then calling
 * the Game constructor positionally. The four seat players and both card skins are optional: each
 * is mapped through its own mapper when present and stays null otherwise. Mode, type and player
 * position are converted on every call through their mappers, and scores, level, id and
 * scoreToReach are copied directly.
 */
package com.seldalin.funbelote.data.mapper

class GameMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameDTO, com.seldalin.funbelote.domain.model.Game> {

    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameDTO): com.seldalin.funbelote.domain.model.Game {
        val id = dto.id
        // A new PlayerMapper is created for each seat. An absent seat yields a null player instead
        // of failing the whole mapping.
        val playerN = dto.playerN?.let { d -> com.seldalin.funbelote.data.mapper.PlayerMapper().mapFromDTO(d) }
        val playerE = dto.playerE?.let { d -> com.seldalin.funbelote.data.mapper.PlayerMapper().mapFromDTO(d) }
        val playerS = dto.playerS?.let { d -> com.seldalin.funbelote.data.mapper.PlayerMapper().mapFromDTO(d) }
        val playerW = dto.playerW?.let { d -> com.seldalin.funbelote.data.mapper.PlayerMapper().mapFromDTO(d) }
        val cardSkin: com.seldalin.funbelote.domain.model.CardSkin? =
            dto.cardSkin?.let { d -> com.seldalin.funbelote.data.mapper.CardSkinMapper().mapFromDTO(d) }
        val backCardSkin: com.seldalin.funbelote.domain.model.BackCardSkin? =
            dto.backCardSkin?.let { d -> com.seldalin.funbelote.data.mapper.BackCardSkinMapper().mapFromDTO(d) }
        val scoreSN = dto.scoreSN
        val scoreEW = dto.scoreEW
        val level = dto.level
        // An unrecognised mode string is logged by GameModeMapper and falls back to BELOTE, so the
        // Game is still built.
        val mode = com.seldalin.funbelote.data.mapper.GameModeMapper().mapFromDTO(dto.mode)
        val type = com.seldalin.funbelote.data.mapper.GameTypeMapper().mapFromDTO(dto.type)
        val position = com.seldalin.funbelote.data.mapper.PlayerPositionMapper().mapFromDTO(dto.playerPosition)
        val scoreToReach = dto.scoreToReach
        // The arguments are positional and must match the Game constructor's order. Swapping
        // scoreSN and scoreEW would still compile but would give each team the other's score.
        return com.seldalin.funbelote.domain.model.Game(
            id,
            playerN,
            playerE,
            playerS,
            playerW,
            cardSkin,
            backCardSkin,
            scoreSN,
            scoreEW,
            level,
            mode,
            type,
            position,
            scoreToReach)
    }

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.Game): com.seldalin.funbelote.data.model.GameDTO {
        TODO("not implemented")
    }
}
