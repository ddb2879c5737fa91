/*
 * Deal-end game event holding scoreSN, scoreEW, a DealEndStatus and a gameFinished flag; omitted
 * metadata defaults to 0.
 */
package com.seldalin.funbelote.domain.model.event

data class EventDealEnd(
    val scoreSN: Int,
    val scoreEW: Int,
    val gameFinished: Boolean,
    val status: DealEndStatus,
    override val timestamp: Long = 0,
    override val step: Int = 0,
    override val gameId: Long = 0,
    override val dealId: Long = 0,
) : GameEvent
