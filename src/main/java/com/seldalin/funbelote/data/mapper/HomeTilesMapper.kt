/*
 * Assembles the home tiles domain model from its DTO. The column and lottie values are copied, and
 * the header and every group are delegated to their own mappers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeTilesDTO
import com.seldalin.funbelote.domain.model.home.HomeTiles

class HomeTilesMapper : Mapper<HomeTilesDTO, HomeTiles> {

    override fun mapFromDTO(dto: HomeTilesDTO): HomeTiles {

        // Groups keep their DTO order. A new HomeGroupMapper is created for each group, and an
        // empty group list gives an empty list.
        return HomeTiles(
            column = dto.column,
            header = HomeHeaderMapper().mapFromDTO(dto.header),
            groups = dto.groups.map { HomeGroupMapper().mapFromDTO(it) },
            lottie = dto.lottie,
        )
    }

    override fun mapToDTO(data: HomeTiles): HomeTilesDTO {
        TODO("not implemented")
    }
}
