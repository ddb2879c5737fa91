/*
 * Enumerates four achievement kinds, each holding a lowercase, space-separated description string.
 */
package com.seldalin.funbelote.domain.model.analytics

enum class AnalyticsAchievement(var description: String) {
    WON("won"),
    LOOSE("loose"),
    TRAINING_UNLOCKED_LEVEL("training unlocked level"),
    MULTIPLAYER_UNLOCKED_LEVEL("multiplayer unlocked level")
}
