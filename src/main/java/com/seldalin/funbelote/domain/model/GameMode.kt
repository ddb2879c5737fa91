/*
 * Enumerates three game modes and maps each to the HomeItemToggle of the same name.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.home.HomeItemToggle

enum class GameMode {
    BELOTE,
    COINCHE,
    CONTREE;

    /**
     * The when covers every constant with no else, so a new mode won't compile until it gets a
     * toggle.
     */
    fun toHomeItemToggle(): HomeItemToggle =
        when (this) {
            BELOTE -> HomeItemToggle.BELOTE
            COINCHE -> HomeItemToggle.COINCHE
            CONTREE -> HomeItemToggle.CONTREE
        }
}
