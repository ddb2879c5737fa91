/*
 * Converts between ladder period strings and the LadderPeriod enum. Incoming lower-case names are
 * parsed, and outgoing values use upper-case names.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.LadderPeriod
import timber.log.Timber

class LadderPeriodMapper : Mapper<String, LadderPeriod> {

    override fun mapFromDTO(dto: String): LadderPeriod {
        return when (dto) {
            "day" -> LadderPeriod.DAY
            "week" -> LadderPeriod.WEEK
            "month" -> LadderPeriod.MONTH
            "year" -> LadderPeriod.YEAR
            "ever" -> LadderPeriod.EVER
            else -> {
                // Any unrecognised string, such as "quarter", is logged and treated as DAY instead
                // of failing.
                Timber.e("Impossible to map ladder period $" + dto)
                LadderPeriod.DAY
            }
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a LadderPeriod value requires a new branch
     * here. For example, WEEK produces "WEEK".
     */
    override fun mapToDTO(data: LadderPeriod): String {
        return when (data) {
            LadderPeriod.DAY -> "DAY"
            LadderPeriod.WEEK -> "WEEK"
            LadderPeriod.MONTH -> "MONTH"
            LadderPeriod.YEAR -> "YEAR"
            LadderPeriod.EVER -> "EVER"
        }
    }
}
