/*
 * Enumerates five ladder time spans, from DAY up to EVER.
 */
package com.seldalin.funbelote.domain.model

enum class LadderPeriod {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    EVER
}
