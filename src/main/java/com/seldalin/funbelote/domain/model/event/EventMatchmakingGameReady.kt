/*
 * Carries the gameId and GameType of a game from matchmaking, with a timestamp.
 */
package com.seldalin.funbelote.domain.model.event

import com.seldalin.funbelote.domain.model.GameType

data class EventMatchmakingGameReady(
    val gameId: Long,
    val type: GameType,
    override val timestamp: Long
) : Event
