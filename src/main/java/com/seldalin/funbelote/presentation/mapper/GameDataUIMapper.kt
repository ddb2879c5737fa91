/*
 * Converts game data in both directions. The game and the deal go through their own mappers, while
 * previousScoresNS, previousScoresEW and serverOffset are copied as they are.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.GameData
import com.seldalin.funbelote.presentation.model.GameDataUI

class GameDataUIMapper: MapperUI<GameData, GameDataUI> {
    override fun mapFromDomain(domain: GameData): GameDataUI {
        // Both directions set the same five fields, so a field added to one direction must also be
        // added to the other to keep them matching.
        return GameDataUI(game = GameUIMapper().mapFromDomain(domain.game),
            deal = DealUIMapper().mapFromDomain(domain.deal),
            previousScoresNS = domain.previousScoresNS,
            previousScoresEW = domain.previousScoresEW,
            serverOffset = domain.serverOffset
        )
    }

    override fun mapToDomain(view: GameDataUI): GameData {
        return GameData(game = GameUIMapper().mapToDomain(view.game),
            deal = DealUIMapper().mapToDomain(view.deal),
            previousScoresNS = view.previousScoresNS,
            previousScoresEW = view.previousScoresEW,
            serverOffset = view.serverOffset
        )
    }
}
