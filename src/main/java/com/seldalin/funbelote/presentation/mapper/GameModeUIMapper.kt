/*
 * Converts game modes one to one between domain and UI in both directions. Neither when has an
 * else branch, so adding a constant to either enum stops compilation until the matching when
 * handles it.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GameMode
import com.seldalin.funbelote.presentation.model.GameModeUI

class GameModeUIMapper: MapperUI<GameMode, GameModeUI> {
    override fun mapFromDomain(domain: GameMode): GameModeUI {
        return when (domain) {
            GameMode.BELOTE -> GameModeUI.BELOTE
            GameMode.COINCHE -> GameModeUI.COINCHE
            GameMode.CONTREE -> GameModeUI.CONTREE
        }
    }

    /**
     * Mirror of mapFromDomain, so a round trip returns the same mode.
     */
    override fun mapToDomain(view: GameModeUI): GameMode {
        return when (view) {
            GameModeUI.BELOTE -> GameMode.BELOTE
            GameModeUI.COINCHE -> GameMode.COINCHE
            GameModeUI.CONTREE -> GameMode.CONTREE
        }
    }
}
