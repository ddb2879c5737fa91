package com.seldalin.funbelote.presentation.model

/**
 * Position du joueur courant
 *
 * @property position Position
 */
data class EventCurrentPlayerUI(val position: PlayerPositionUI)
