/*
 * Deal-end game event with scoreSN, scoreEW, a status and a gameFinished flag, plus the
 * EventGameDTO identifiers.
 */
package com.seldalin.funbelote.data.model

class EventDealEndDTO(
    val scoreSN: Int,
    val scoreEW: Int,
    val gameFinished: Boolean,
    val status: DealEndStatusDTO,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
