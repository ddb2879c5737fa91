/*
 * Payload for PLAYER_CONNECTION events: a player id, a username and a connected flag.
 */
package com.seldalin.funbelote.data.model

class EventPlayerConnectionDTO(val playerId: Long, val username: String, val connected: Boolean) : EventDTO()
