/*
 * Game event for a deal, holding four card lists (cardsN, cardsE, cardsS, cardsW), the dealer's
 * position and an optional flipped card.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.PlayerPosition

/**
 * flippedCard is a nullable var inside the data constructor, so changing it after creation also
 * changes equals and hashCode.
 */
data class EventDistribute(
    val cardsN: List<Card>,
    val cardsE: List<Card>,
    val cardsS: List<Card>,
    val cardsW: List<Card>,
    var flippedCard: Card?,
    val dealer: PlayerPosition,
    override val timestamp: Long = 0,
    override val step: Int = 0,
    override val gameId: Long = 0,
    override val dealId: Long = 0,
) : GameEvent
