/*
 * Converts a whole game between domain and UI models in both directions. Each of the four seat
 * players and both card skins may be null and are converted only when present, so an empty seat
 * stays empty. mode and userPosition go through their enum mappers. id, both scores, level, type
 * and scoreToReach are copied.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Game
import com.seldalin.funbelote.presentation.model.GameUI

class GameUIMapper: MapperUI<Game, GameUI> {
    override fun mapFromDomain(domain: Game): GameUI {
        // A new mapper is created for each non-null player or skin, so one call can build up to
        // four PlayerUIMapper instances.
        return GameUI(id = domain.id,
            playerNorth = domain.playerNorth?.let { PlayerUIMapper().mapFromDomain(it) }, playerEast = domain.playerEast?.let { PlayerUIMapper().mapFromDomain(it) },
            playerSouth = domain.playerSouth?.let { PlayerUIMapper().mapFromDomain(it) }, playerWest = domain.playerWest?.let { PlayerUIMapper().mapFromDomain(it) },
            cardSkin = domain.cardSkin?.let { CardSkinUIMapper().mapFromDomain(it) }, backCardSkin = domain.backCardSkin?.let { BackCardSkinUIMapper().mapFromDomain(it) },
            scoreSN = domain.scoreSN, scoreEW = domain.scoreEW,
            level = domain.level, mode = GameModeUIMapper().mapFromDomain(domain.mode),
            type = domain.type, userPosition =  PlayerPositionUIMapper().mapFromDomain(domain.userPosition),
            scoreToReach = domain.scoreToReach)
    }

    override fun mapToDomain(view: GameUI): Game {
        // Mirror of mapFromDomain. A field added or changed in one direction must be changed in
        // the other to keep both conversions matching.
        return Game(id = view.id,
            playerNorth = view.playerNorth?.let { PlayerUIMapper().mapToDomain(it) }, playerEast = view.playerEast?.let { PlayerUIMapper().mapToDomain(it) },
            playerSouth = view.playerSouth?.let { PlayerUIMapper().mapToDomain(it) }, playerWest = view.playerWest?.let { PlayerUIMapper().mapToDomain(it) },
            cardSkin = view.cardSkin?.let { CardSkinUIMapper().mapToDomain(it) }, backCardSkin = view.backCardSkin?.let { BackCardSkinUIMapper().mapToDomain(it) },
            scoreSN = view.scoreSN, scoreEW = view.scoreEW,
            level = view.level, mode = GameModeUIMapper().mapToDomain(view.mode),
            type = view.type, userPosition =  PlayerPositionUIMapper().mapToDomain(view.userPosition),
            scoreToReach = view.scoreToReach)
    }
}
