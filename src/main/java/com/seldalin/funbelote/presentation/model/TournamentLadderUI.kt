/*
 * Holds one player's ladder row: rank, score, and deals played against deals to play.
 */
package com.seldalin.funbelote.presentation.model

data class TournamentLadderUI(
    val player: PlayerUI,
    val rank: Int,
    val score: Int,
    val nbDealsPlayed : Int,
    val nbDealsToPlay : Int)
