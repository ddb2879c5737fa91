/*
 * Holds a deal id, game id and type string, none of which may be null.
 */
package com.seldalin.funbelote.data.model

data class TimerRequestDTO(
    val dealId: Long,
    val gameId: Long,
    val type: String
)
