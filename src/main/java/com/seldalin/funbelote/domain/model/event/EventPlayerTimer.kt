/*
 * Carries a countdown for the player at a given position, bounded by a start and an end time, plus
 * the usual game event metadata.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventPlayerTimer(
    val position: PlayerPosition,
    val startDate: Long,
    val endDate: Long,
    override val timestamp: Long,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long
): GameEvent
