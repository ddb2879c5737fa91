/*
 * Translates ladder periods one to one between the domain enum and the screen enum, in both
 * directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.LadderPeriod
import com.seldalin.funbelote.presentation.model.LadderPeriodUI

class LadderPeriodUIMapper : MapperUI<LadderPeriod, LadderPeriodUI> {
    override fun mapFromDomain(domain: LadderPeriod): LadderPeriodUI {
        // The when is an expression over the enum, so it must cover every constant, and a new
        // domain period will not compile until it has a branch here.
        return when (domain) {
            LadderPeriod.DAY -> LadderPeriodUI.DAY
            LadderPeriod.WEEK -> LadderPeriodUI.WEEK
            LadderPeriod.MONTH -> LadderPeriodUI.MONTH
            LadderPeriod.YEAR -> LadderPeriodUI.YEAR
            LadderPeriod.EVER -> LadderPeriodUI.EVER
        }
    }

    override fun mapToDomain(view: LadderPeriodUI): LadderPeriod {
        // DAY is only a starting value, and every branch replaces it.
        var period = LadderPeriod.DAY
        when (view) {
            LadderPeriodUI.DAY -> period = LadderPeriod.DAY
            LadderPeriodUI.WEEK -> period = LadderPeriod.WEEK
            LadderPeriodUI.MONTH -> period = LadderPeriod.MONTH
            LadderPeriodUI.YEAR -> period = LadderPeriod.YEAR
            LadderPeriodUI.EVER -> period = LadderPeriod.EVER
        }
        return period
    }
}
