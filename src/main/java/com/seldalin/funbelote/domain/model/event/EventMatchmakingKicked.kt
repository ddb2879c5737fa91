/*
 * Reports removal from matchmaking with its MatchmakingKickedReason and a timestamp.
 */
package com.seldalin.funbelote.domain.model.event

data class EventMatchmakingKicked(
    val reason: MatchmakingKickedReason,
    override val timestamp: Long
) : Event
