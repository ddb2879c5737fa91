/*
 * Game event binding a PlayerPosition to a nullable Player, tagged with game, deal and step;
 * data-class equality compares all six fields.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Player
import com.seldalin.funbelote.domain.model.PlayerPosition

data class EventPlayer(
    val player: Player?,
    val position: PlayerPosition,
    override val timestamp: Long,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long
) : GameEvent
