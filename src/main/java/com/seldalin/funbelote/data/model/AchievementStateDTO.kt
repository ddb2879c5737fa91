/*
 * Wraps a single event string as the achievement-state payload for transport.
 */
package com.seldalin.funbelote.data.model

data class AchievementStateDTO(
    val event: String
)
