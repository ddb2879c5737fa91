/*
 * Wraps an ordered list of GameDataDTO entries as its only field.
 */
package com.seldalin.funbelote.data.model

data class GameReplayDTO(val deals: List<GameDataDTO>)
