/*
 * Converts game statuses one to one between domain and UI in both directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GameStatus
import com.seldalin.funbelote.presentation.model.GameStatusUI

class GameStatusUIMapper: MapperUI<GameStatus, GameStatusUI> {
    override fun mapFromDomain(domain: GameStatus): GameStatusUI {
        // The when is exhaustive without else, so a new GameStatus constant stops compilation
        // until it is mapped here.
        return when (domain) {
            GameStatus.NOT_PLAYED -> GameStatusUI.NOT_PLAYED
            GameStatus.STARTED -> GameStatusUI.STARTED
            GameStatus.FINISHED -> GameStatusUI.FINISHED
            GameStatus.IN_PROGRESS -> GameStatusUI.IN_PROGRESS
        }
    }

    override fun mapToDomain(view: GameStatusUI): GameStatus {
        // Mirror of mapFromDomain. A new GameStatusUI constant needs a branch here too, and a
        // round trip returns the same status.
        return when (view) {
            GameStatusUI.NOT_PLAYED -> GameStatus.NOT_PLAYED
            GameStatusUI.STARTED -> GameStatus.STARTED
            GameStatusUI.FINISHED -> GameStatus.FINISHED
            GameStatusUI.IN_PROGRESS -> GameStatus.IN_PROGRESS
        }
    }
}
