/*
 * Wraps a single list of GameData values as the replay's deals.
 */
package com.seldalin.funbelote.domain.model

data class GameReplay(
    val deals: List<GameData>,
)
