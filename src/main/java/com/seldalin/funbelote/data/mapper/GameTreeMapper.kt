/*
 * Builds the domain GameTree from its DTO by running each of its four levels through
 * GameTreeLevelMapper, so every level's items also pass through GameTreeLevelItemMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.GameTreeDTO
import com.seldalin.funbelote.domain.model.GameTree

class GameTreeMapper : Mapper<GameTreeDTO, GameTree> {
    override fun mapFromDTO(dto: GameTreeDTO): GameTree {
        // The DTO field multiplayer feeds the domain field multiPlayer; each level gets a fresh
        // mapper, which holds no state.
        return GameTree(
            training = GameTreeLevelMapper().mapFromDTO(dto.training),
            multiPlayer = GameTreeLevelMapper().mapFromDTO(dto.multiplayer),
            challenge = GameTreeLevelMapper().mapFromDTO(dto.challenge),
            lancelotChallenge = GameTreeLevelMapper().mapFromDTO(dto.lancelotChallenge)
        )
    }

    override fun mapToDTO(data: GameTree): GameTreeDTO {
        TODO("not implemented")
    }
}
