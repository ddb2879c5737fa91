/*
 * Groups a player, optional contract, game and deal ids, score, rank and finished flag; as a plain
 * class, its equality is by identity.
 */
package com.seldalin.funbelote.presentation.model

class TournamentDealLadderUI(
    val contract: ContractUI?,
    val player: PlayerUI,
    val gameId: Long,
    val dealId: Long,
    val score: Int,
    val rank: Int,
    val finished: Boolean
)
