/*
 * Converts the transport PlayerTypeDTO into the domain PlayerType, with one case for human players
 * and one for bots.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PlayerTypeDTO
import com.seldalin.funbelote.domain.model.PlayerType

class PlayerTypeMapper : Mapper<PlayerTypeDTO, PlayerType> {
    /**
     * This expression when has no else, so adding a value to PlayerTypeDTO breaks compilation here
     * until it is mapped.
     */
    override fun mapFromDTO(dto: PlayerTypeDTO): PlayerType =
        when (dto) {
            PlayerTypeDTO.HUMAN -> PlayerType.HUMAN
            PlayerTypeDTO.BOT -> PlayerType.BOT
        }

    override fun mapToDTO(data: PlayerType): PlayerTypeDTO {
        TODO("not implemented")
    }
}
