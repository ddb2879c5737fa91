/*
 * Builds the simple default home-tile domain model from its DTO. It carries over only the end date
 * and the notification, with no other conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeTilesDataDefaultSimpleDTO
import com.seldalin.funbelote.domain.model.home.HomeTilesDataDefaultSimple

class HomeTilesDataDefaultSimpleMapper : Mapper<HomeTilesDataDefaultSimpleDTO, HomeTilesDataDefaultSimple> {

    override fun mapFromDTO(dto: HomeTilesDataDefaultSimpleDTO): HomeTilesDataDefaultSimple {
        return HomeTilesDataDefaultSimple(
            endDate = dto.endDate,
            notification = dto.notification
        )
    }

    override fun mapToDTO(data: HomeTilesDataDefaultSimple): HomeTilesDataDefaultSimpleDTO {
        TODO("not implemented")
    }
}
