package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.PlayerPosition

/**
 * A [card] played by the player at [playerPosition].
 */
data class EventCard(
    val card: Card,
    val playerPosition: PlayerPosition,
    val autoPlay: Int,
    override val timestamp: Long = 0L,
    override val step: Int = 0,
    override val gameId: Long = 0L,
    override val dealId: Long = 0L,
) : GameEvent
