/*
 * Copies the Belote and Coinche toggle badges and the showToggle flag from the home header DTO
 * into the domain HomeHeader, field for field, with no conversion.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.HomeHeaderDTO
import com.seldalin.funbelote.domain.model.home.HomeHeader

class HomeHeaderMapper : Mapper<HomeHeaderDTO, HomeHeader> {
    override fun mapFromDTO(dto: HomeHeaderDTO) = HomeHeader(
        beloteToggleBadge = dto.beloteToggleBadge,
        coincheToggleBadge = dto.coincheToggleBadge,
        showToggle = dto.showToggle
    )

    override fun mapToDTO(data: HomeHeader): HomeHeaderDTO {
        TODO("not implemented")
    }
}
