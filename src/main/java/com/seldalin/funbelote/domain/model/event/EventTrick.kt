/*
 * Wraps a trick as a game event; each metadata field defaults to zero when it is not given.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Trick

data class EventTrick(
    val trick: Trick,
    override val timestamp: Long = 0,
    override val step: Int = 0,
    override val gameId: Long = 0,
    override val dealId: Long = 0
) : GameEvent
