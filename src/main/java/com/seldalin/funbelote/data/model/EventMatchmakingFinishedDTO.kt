/*
 * Payload for MATCHMAKING_FINISHED events, mapping string keys to player records.
 */
package com.seldalin.funbelote.data.model

class EventMatchmakingFinishedDTO(val players: Map<String, PlayerDTO>) : EventDTO()
