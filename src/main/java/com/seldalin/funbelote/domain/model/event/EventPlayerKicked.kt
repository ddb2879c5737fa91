/*
 * Records that the player at a given table position was removed from a game, together with the
 * cause and the usual game event metadata.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventPlayerKicked(
    val playerPosition: PlayerPosition,
    val reason: PlayerKickedReason,
    override val timestamp: Long,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long
) : GameEvent
