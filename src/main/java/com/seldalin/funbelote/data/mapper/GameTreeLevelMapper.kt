/*
 * Converts a game tree level DTO into the domain GameTreeLevel by copying its enabled flag and
 * mapping each item, in list order, through GameTreeLevelItemMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.GameTreeLevelDTO
import com.seldalin.funbelote.domain.model.GameTreeLevel

class GameTreeLevelMapper : Mapper<GameTreeLevelDTO, GameTreeLevel> {
    override fun mapFromDTO(dto: GameTreeLevelDTO): GameTreeLevel {
        return GameTreeLevel(
            enabled = dto.enabled,
            items = dto.items.map { GameTreeLevelItemMapper().mapFromDTO(it) }
        )
    }

    override fun mapToDTO(data: GameTreeLevel): GameTreeLevelDTO {
        TODO("not implemented")
    }
}
