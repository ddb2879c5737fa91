/*
 * Copies a referral bonus's start, end and gain from the DTO into the domain ReferralBonus
 * unchanged, with no range check between start and end.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ReferralBonusDTO
import com.seldalin.funbelote.domain.model.ReferralBonus

class ReferralBonusMapper : Mapper<ReferralBonusDTO, ReferralBonus> {
    override fun mapFromDTO(dto: ReferralBonusDTO): ReferralBonus = ReferralBonus(
        start = dto.start,
        end = dto.end,
        gain = dto.gain
    )

    override fun mapToDTO(data: ReferralBonus): ReferralBonusDTO {
        TODO("not implemented")
    }
}
