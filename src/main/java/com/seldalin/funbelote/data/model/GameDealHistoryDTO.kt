/*
 * Deal history held in two lists, one for the opponent and one for the player.
 */
package com.seldalin.funbelote.data.model

data class GameDealHistoryDTO(
    val gameDetailsOpponent: List<DealHistoryDTO>,
    val gameDetailsPlayer: List<DealHistoryDTO>
)
