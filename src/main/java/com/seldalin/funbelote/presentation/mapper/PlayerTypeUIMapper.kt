/*
 * Converts the player kind, HUMAN or BOT, between domain and presentation. The two methods are
 * exact inverses, so a round trip returns the original constant.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.PlayerType
import com.seldalin.funbelote.presentation.model.PlayerTypeUI

class PlayerTypeUIMapper : MapperUI<PlayerType, PlayerTypeUI> {
    override fun mapFromDomain(domain: PlayerType): PlayerTypeUI =
        when (domain) {
            PlayerType.HUMAN -> PlayerTypeUI.HUMAN
            PlayerType.BOT -> PlayerTypeUI.BOT
        }

    override fun mapToDomain(view: PlayerTypeUI): PlayerType =
        when (view) {
            PlayerTypeUI.HUMAN -> PlayerType.HUMAN
            PlayerTypeUI.BOT -> PlayerType.BOT
        }
}
