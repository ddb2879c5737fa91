/*
 * Game event for one bid, with its position, trickIndex, bid and value, plus the EventGameDTO
 * identifiers.
 */
package com.seldalin.funbelote.data.model

class EventBidDTO(
    val position: String,
    val trickIndex: Int,
    val bid: String,
    val value: Int,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
