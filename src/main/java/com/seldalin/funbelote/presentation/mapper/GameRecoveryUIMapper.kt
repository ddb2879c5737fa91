/*
 * Converts a game recovery record between domain and UI. gameId, gain, bet and level are copied,
 * while type and mode go through their enum mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GameRecovery
import com.seldalin.funbelote.presentation.model.GameRecoveryUI

class GameRecoveryUIMapper: MapperUI<GameRecovery, GameRecoveryUI> {
    override fun mapFromDomain(domain: GameRecovery): GameRecoveryUI {
        // Arguments are positional, so both constructors must keep the order id, gain, bet, type,
        // mode, level, or values land in the wrong fields.
        return GameRecoveryUI(domain.gameId, domain.gain, domain.bet,
            GameTypeUIMapper().mapFromDomain(domain.type),
            GameModeUIMapper().mapFromDomain(domain.mode),
            domain.level)
    }

    /**
     * The same positional order is needed here as in mapFromDomain.
     */
    override fun mapToDomain(view: GameRecoveryUI): GameRecovery {
        return GameRecovery(view.gameId, view.gain, view.bet,
            GameTypeUIMapper().mapToDomain(view.type),
            GameModeUIMapper().mapToDomain(view.mode), view.level)
    }
}
