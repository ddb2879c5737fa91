/*
 * Carries a game id, game type and a deal id that may be null.
 */
package com.seldalin.funbelote.domain.model

data class GameGiveUp(
    val gameId: Long,
    val dealId: Long?,
    val type: GameType,
)
