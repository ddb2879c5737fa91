/*
 * Reports a matchmaking player change, with added giving the direction; playerPosition is
 * nullable, so callers must handle its absence.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventMatchmakingPlayer(
    val player: Player,
    val playerPosition: PlayerPosition?,
    val added: Boolean,
    override val timestamp: Long
) : Event
