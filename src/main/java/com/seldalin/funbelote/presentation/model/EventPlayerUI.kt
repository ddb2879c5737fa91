/*
 * Links a seat position to a player, which may be null.
 */
package com.seldalin.funbelote.presentation.model

data class EventPlayerUI(
    val player: PlayerUI?,
    val position: PlayerPositionUI
)
