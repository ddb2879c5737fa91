/*
 * Maps a payable home-tile DTO to its domain model. The connection-check flag is copied, and the
 * nested game sub type is converted by GameTreeLevelItemMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeTilesDataPayableDTO
import com.seldalin.funbelote.domain.model.home.HomeTilesDataPayable

class HomeTilesDataPayableMapper: Mapper<HomeTilesDataPayableDTO, HomeTilesDataPayable> {

    override fun mapFromDTO(dto: HomeTilesDataPayableDTO): HomeTilesDataPayable {
        // A new GameTreeLevelItemMapper instance is created for each conversion.
        return HomeTilesDataPayable(
            checkConnection = dto.checkConnection,
            gameSubType = GameTreeLevelItemMapper().mapFromDTO(dto.gameSubType),
        )
    }

    override fun mapToDTO(data: HomeTilesDataPayable): HomeTilesDataPayableDTO {
        TODO("not implemented")
    }
}
