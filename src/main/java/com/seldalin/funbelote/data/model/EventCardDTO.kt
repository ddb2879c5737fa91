/*
 * Game event pairing a card string with a position and an autoPlay value, plus the EventGameDTO
 * identifiers.
 */
package com.seldalin.funbelote.data.model

class EventCardDTO(
    val card: String,
    val position: String,
    val autoPlay: Int,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
