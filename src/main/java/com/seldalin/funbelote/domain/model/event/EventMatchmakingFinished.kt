/*
 * Reports the final seating as a map, so each PlayerPosition key holds at most one Player.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventMatchmakingFinished(
    val players: Map<PlayerPosition, Player>,
    override val timestamp: Long
) : Event
