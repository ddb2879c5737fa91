/*
 * Ties a client Player to a game and deal with score, rank and a finished flag.
 */
package com.seldalin.funbelote.domain.model

class TournamentDealLadder(val contract: Contract?, val clientPlayer: Player, val game: Long, val deal: Long, val score: Int, val rank: Int, val finished: Boolean)
