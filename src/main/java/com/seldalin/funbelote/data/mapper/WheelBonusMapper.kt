/*
 * Converts a WheelBonusDTO into the domain WheelBonus by passing its amount, the only value the
 * constructor receives.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.WheelBonusDTO
import com.seldalin.funbelote.domain.model.WheelBonus

class WheelBonusMapper : Mapper<WheelBonusDTO, WheelBonus> {
    override fun mapFromDTO(dto: WheelBonusDTO): WheelBonus =
        WheelBonus(dto.amount)

    override fun mapToDTO(data: WheelBonus): WheelBonusDTO =
        TODO("not implemented")
}
