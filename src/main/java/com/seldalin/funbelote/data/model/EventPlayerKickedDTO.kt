/*
 * Payload for GAME_KICKED_PLAYER events, giving a position and a reason along with the
 * EventGameDTO identifiers.
 */
package com.seldalin.funbelote.data.model

class EventPlayerKickedDTO(
    val position: String,
    val reason: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
