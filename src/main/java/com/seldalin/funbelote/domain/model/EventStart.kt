/*
 * Game event tied to a step, game and deal, with timestamp defaulting to 0.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.event.GameEvent

data class EventStart(
    override val timestamp: Long = 0L,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
) : GameEvent
