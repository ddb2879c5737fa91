/*
 * Converts a default home-tile DTO into its domain model by copying the connection-check flag, the
 * discount and the end date unchanged. Only the DTO-to-domain direction is implemented.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeTilesDataDefaultDTO
import com.seldalin.funbelote.domain.model.home.HomeTilesDataDefault

class HomeTilesDataDefaultMapper : Mapper<HomeTilesDataDefaultDTO, HomeTilesDataDefault> {

    override fun mapFromDTO(dto: HomeTilesDataDefaultDTO): HomeTilesDataDefault {
        return HomeTilesDataDefault(
            checkConnection = dto.checkConnection,
            discount = dto.discount,
            endDate = dto.endDate
        )
    }

    override fun mapToDTO(data: HomeTilesDataDefault): HomeTilesDataDefaultDTO {
        TODO("not implemented")
    }
}
