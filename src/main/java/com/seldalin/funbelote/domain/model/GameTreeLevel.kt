/*
 * Pairs an enabled flag with a level's items and a mutable unlocked index.
 */
package com.seldalin.funbelote.domain.model

data class GameTreeLevel(
    val enabled: Boolean,
    val items: List<GameTreeLevelItem>
) {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it, and copy resets it to 0.
     */
    var lastUnlockedIndex: Int = 0
}
