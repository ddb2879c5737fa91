/*
 * Payload for MATCHMAKING_KICKED events, holding only a text reason.
 */
package com.seldalin.funbelote.data.model

class EventMatchmakingKickedDTO(val reason: String) : EventDTO()
