/*
 * Payload for MATCHMAKING_GAME_READY events, giving the step, game id, deal id and type.
 */
package com.seldalin.funbelote.data.model

class EventMatchmakingGameReadyDTO(val step: Int, val gameId: Long, val dealId: Long, val type: String) : EventDTO()
