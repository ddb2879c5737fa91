/*
 * Copies the player's experience progress (xp, goal and level) from the DTO into the domain
 * PlayerXp field by field, with no conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PlayerXpDTO
import com.seldalin.funbelote.domain.model.event.PlayerXp

class PlayerXpMapper : Mapper<PlayerXpDTO, PlayerXp> {
    override fun mapFromDTO(dto: PlayerXpDTO): PlayerXp =
        PlayerXp(
            xp = dto.xp,
            goal = dto.goal,
            level = dto.level,
        )

    override fun mapToDTO(data: PlayerXp): PlayerXpDTO {
        TODO("not implemented")
    }
}
