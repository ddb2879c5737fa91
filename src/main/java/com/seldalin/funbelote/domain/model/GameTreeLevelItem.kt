/*
 * Describes one tree item: optional bet, gain and deal count, level thresholds, and a mutable
 * access flag.
 */
package com.seldalin.funbelote.domain.model

data class GameTreeLevelItem(
    val bet: Int?,
    val displayText: String?,
    val enabled: Boolean,
    val gain: Int?,
    val level: Int,
    val requiredLevel: Int,
    val displayLevel: Int,
    val nbDealToPlay: Int?
) {
    /**
     * Declared in the body, so equals and copy ignore it, and each new instance starts false.
     */
    var canUserAccess: Boolean = false
}
