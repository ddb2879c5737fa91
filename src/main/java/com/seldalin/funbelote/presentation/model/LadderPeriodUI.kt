/*
 * Lists ladder ranking periods, from a single day to all time, each tied to its display string
 * resource.
 */
package com.seldalin.funbelote.presentation.model

import androidx.annotation.StringRes
import com.seldalin.funbelote.R

enum class LadderPeriodUI(@StringRes val textRes: Int) {
    DAY(R.string.ladder_period_day),
    WEEK(R.string.ladder_period_week),
    MONTH(R.string.ladder_period_month),
    YEAR(R.string.ladder_period_year),
    EVER(R.string.ladder_period_ever)
}
