/*
 * Payload for MATCHMAKING_MANAGE_PLAYER events: a player, an optional position and an added flag.
 */
package com.seldalin.funbelote.data.model

class EventMatchmakingPlayerDTO(val player: PlayerDTO, val position: String?, val added: Boolean) : EventDTO()
