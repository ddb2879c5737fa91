/*
 * Converts the seat positions NORTH, EAST, SOUTH and WEST between domain and presentation in both
 * directions. The two methods are inverses: for example, WEST maps to PlayerPositionUI.WEST and
 * back to PlayerPosition.WEST.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.presentation.model.PlayerPositionUI

class PlayerPositionUIMapper : MapperUI<PlayerPosition, PlayerPositionUI> {
    override fun mapFromDomain(domain: PlayerPosition): PlayerPositionUI {
        return when (domain) {
            PlayerPosition.NORTH -> PlayerPositionUI.NORTH
            PlayerPosition.EAST -> PlayerPositionUI.EAST
            PlayerPosition.SOUTH -> PlayerPositionUI.SOUTH
            PlayerPosition.WEST -> PlayerPositionUI.WEST
        }
    }

    /**
     * Like mapFromDomain, this when is exhaustive with no else branch. A position added to either
     * enum must therefore be added to both methods for the code to compile.
     */
    override fun mapToDomain(view: PlayerPositionUI): PlayerPosition {
        return when (view) {
            PlayerPositionUI.NORTH -> PlayerPosition.NORTH
            PlayerPositionUI.EAST -> PlayerPosition.EAST
            PlayerPositionUI.SOUTH -> PlayerPosition.SOUTH
            PlayerPositionUI.WEST -> PlayerPosition.WEST
        }
    }
}
