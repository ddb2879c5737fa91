/*
 * Maps a domain Referral to ReferralUI by copying validate, pending and nextStep and converting
 * each bonus through ReferralBonusUIMapper.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Referral
import com.seldalin.funbelote.presentation.model.ReferralUI

class ReferralUIMapper : MapperUI<Referral, ReferralUI> {
    /**
     * The bonus list keeps its order, and an empty list maps to an empty list.
     */
    override fun mapFromDomain(domain: Referral) = ReferralUI(
        domain.validate,
        domain.pending,
        domain.nextStep,
        domain.bonus.map { ReferralBonusUIMapper().mapFromDomain(it) }
    )

    override fun mapToDomain(view: ReferralUI): Referral {
        TODO("not implemented")
    }

}
