/*
 * Builds a ClaimWheelBonusDTO from a ClaimWheelBonus by copying its ads value, so data here flows
 * from the domain model to the DTO.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ClaimWheelBonusDTO
import com.seldalin.funbelote.domain.model.ClaimWheelBonus

class ClaimWheelBonusMapper : Mapper<ClaimWheelBonusDTO, ClaimWheelBonus>{
    override fun mapFromDTO(dto: ClaimWheelBonusDTO): ClaimWheelBonus {
        TODO("not implemented")
    }

    override fun mapToDTO(data: ClaimWheelBonus): ClaimWheelBonusDTO {
        return ClaimWheelBonusDTO(
            ads = data.ads
        )
    }
}
