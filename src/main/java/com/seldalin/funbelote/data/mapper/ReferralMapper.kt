/*
 * Builds the domain Referral from its DTO, copying the validate, pending and nextStep values and
 * converting every bonus entry.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ReferralDTO
import com.seldalin.funbelote.domain.model.Referral

class ReferralMapper : Mapper<ReferralDTO, Referral> {
    override fun mapFromDTO(dto: ReferralDTO): Referral = Referral(
        validate = dto.validate,
        pending = dto.pending,
        nextStep = dto.nextStep,
        bonus = dto.bonus.map { ReferralBonusMapper().mapFromDTO(it) }
    )

    override fun mapToDTO(data: Referral): ReferralDTO {
        TODO("not implemented")
    }
}
