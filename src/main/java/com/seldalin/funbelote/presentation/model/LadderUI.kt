/*
 * Holds a player's ladder entry: the player, their score and rank.
 */
package com.seldalin.funbelote.presentation.model

class LadderUI(
    val clientPlayer: PlayerUI,
    val score: Int,
    val rank: Int
)
