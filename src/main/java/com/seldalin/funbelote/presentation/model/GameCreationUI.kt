/*
 * Bundles game setup; both players default to null and challengeId to 0.
 */
package com.seldalin.funbelote.presentation.model

class GameCreationUI (
    val gameData: GameDataUI,
    val gameInfo: GameInfo,
    val player: PlayerUI? = null,
    val opponent: PlayerUI? = null,
    val challengeId: Long = 0
) {
}
