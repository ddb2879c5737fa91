/*
 * Ties a Card to game, deal and type; as a plain class, it compares by identity.
 */
package com.seldalin.funbelote.domain.model

class GamePlayCard(
    val gameId: Long,
    val dealId: Long,
    val type: GameType,
    val card: Card,
)
