/*
 * Payload for GAME_PLAYER events with a nullable player; it also supplies the EventGameDTO step,
 * gameId, dealId and type.
 */
package com.seldalin.funbelote.data.model

data class EventPlayerDTO(
    val player: PlayerDTO?,
    val position: String,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
