/*
 * Payload for GAME_PLAYER_TIMER events: a position with nullable start and end values, plus the
 * EventGameDTO step, gameId, dealId and type.
 */
package com.seldalin.funbelote.data.model

data class EventPlayerTimerDTO(
    val position: String,
    val startDate: Long?,
    val endDate: Long?,
    override val step: Int,
    override val gameId: Long,
    override val dealId: Long,
    override val type: String
) : EventDTO(), EventGameDTO
