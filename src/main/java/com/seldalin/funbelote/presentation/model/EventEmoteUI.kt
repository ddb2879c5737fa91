package com.seldalin.funbelote.presentation.model

/**
 * Emote
 *
 * @property playerPosition Joueur
 * @property emote Expression
 * @property key Clé
 */
data class EventEmoteUI(val playerPosition: PlayerPositionUI, val emote: String?, val key: EmoteKeyUI?)
