/*
 * Game event that names the current player's PlayerPosition alongside the shared timestamp, step,
 * gameId and dealId.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventCurrentPlayer(
    val position: PlayerPosition,
    override val timestamp: Long,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
) : GameEvent
