/*
 * Identifies a deal by game id, deal id and game type, none of them nullable.
 */
package com.seldalin.funbelote.domain.model

data class GameRequest(
    val gameId: Long,
    val dealId: Long,
    val type: GameType,
)
