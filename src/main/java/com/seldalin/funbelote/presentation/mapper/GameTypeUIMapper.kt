/*
 * Converts game types one to one between domain and UI: multiplayer, training, challenge and
 * tournament.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.presentation.model.GameTypeUI

class GameTypeUIMapper: MapperUI<GameType, GameTypeUI> {
    override fun mapFromDomain(domain: GameType): GameTypeUI {
        // The when has no else branch, so adding a GameType constant stops compilation until it is
        // handled here.
        return when (domain) {
            GameType.MULTI_PLAYER ->  GameTypeUI.MULTI_PLAYER
            GameType.TRAINING  ->  GameTypeUI.TRAINING
            GameType.CHALLENGE  ->  GameTypeUI.CHALLENGE
            GameType.TOURNAMENT  -> GameTypeUI.TOURNAMENT
        }
    }

    override fun mapToDomain(view: GameTypeUI): GameType {
        // Mirror of mapFromDomain. Every GameTypeUI constant must return its matching domain
        // constant to keep round trips equal.
        return when (view) {
            GameTypeUI.MULTI_PLAYER -> GameType.MULTI_PLAYER
            GameTypeUI.TRAINING -> GameType.TRAINING
            GameTypeUI.CHALLENGE -> GameType.CHALLENGE
            GameTypeUI.TOURNAMENT -> GameType.TOURNAMENT
        }
    }
}
