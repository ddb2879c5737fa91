/*
 * Pairs an enabled flag with a list of GameTreeLevelItemDTO entries.
 */
package com.seldalin.funbelote.data.model

data class GameTreeLevelDTO(val enabled: Boolean, val items: List<GameTreeLevelItemDTO>)
