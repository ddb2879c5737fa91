package com.seldalin.funbelote.presentation.model

/**
 * Carte à jouer par un jouer
 *
 * @property card Carte
 * @property playerPosition Position du joueur qui joue
 * @property autoPlay Autoplay
 */
data class EventCardUI(val card: CardUI, val playerPosition: PlayerPositionUI, val autoPlay: Int)
