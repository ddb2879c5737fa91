/*
 * Copies a ReferralBonus's start, end and gain into a ReferralBonusUI. ReferralUIMapper applies it
 * to each bonus of a referral.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.ReferralBonus
import com.seldalin.funbelote.presentation.model.ReferralBonusUI

class ReferralBonusUIMapper : MapperUI<ReferralBonus, ReferralBonusUI> {
    override fun mapFromDomain(domain: ReferralBonus) = ReferralBonusUI(
        domain.start,
        domain.end,
        domain.gain
    )

    override fun mapToDomain(view: ReferralBonusUI): ReferralBonus {
        TODO("not implemented")
    }

}
