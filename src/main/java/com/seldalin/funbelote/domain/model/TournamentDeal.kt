/*
 * One tournament deal's id, player count, rank and score; contract may be null.
 */
package com.seldalin.funbelote.domain.model

data class TournamentDeal(val contract: Contract?, val id: Long, val nbPlayers: Int, val rank: Int, val score: Int)
