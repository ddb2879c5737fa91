/*
 * Builds a GameReplayUI from a replay record. The dealer, the four hands, the optional flipped
 * card, the auctions and the played cards are each converted through their mappers. Mode and level
 * are copied as they are.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.JeromeGameReplay
import com.seldalin.funbelote.presentation.model.GameReplayUI

class GameReplayUIMapper: MapperUI<JeromeGameReplay, GameReplayUI> {
    override fun mapFromDomain(domain: JeromeGameReplay): GameReplayUI {
        // mode and level are named but must stay first, because the arguments after them are
        // positional and bind in declaration order. Every card is converted with a null contract.
        return GameReplayUI(mode = domain.mode,
            level = domain.level,
            PlayerPositionUIMapper().mapFromDomain(domain.dealer),
            domain.cardNorth.map { CardUIMapper().mapFromDomain(it, null) },
            domain.cardEast.map { CardUIMapper().mapFromDomain(it, null)},
            domain.cardSouth.map { CardUIMapper().mapFromDomain(it, null)},
            domain.cardWest.map { CardUIMapper().mapFromDomain(it, null)},
            domain.flippedCard?.let { CardUIMapper().mapFromDomain(it, null) },
            domain.auctions.map { AuctionUIMapper().mapFromDomain(it) },
            domain.playedCards.map { CardUIMapper().mapFromDomain(it, null) })
    }

    override fun mapToDomain(view: GameReplayUI): JeromeGameReplay {
        TODO("not implemented")
    }
}
