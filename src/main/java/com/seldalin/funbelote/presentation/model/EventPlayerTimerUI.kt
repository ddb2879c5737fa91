/*
 * A seat position with its timer's start and end as Long values.
 */
package com.seldalin.funbelote.presentation.model

data class EventPlayerTimerUI(
    val position: PlayerPositionUI,
    val startDate: Long,
    val endDate: Long
)
