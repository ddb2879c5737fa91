/*
 * Translates in both directions between the lowercase game type strings used in data and the
 * GameType enum.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.GameType
import com.seldalin.funbelote.domain.model.error.GameError

class GameTypeMapper : Mapper<String, GameType> {
    override fun mapFromDTO(dto: String): GameType {
        // Matching is exact and case-sensitive, so "Training" or any unlisted string throws
        // GameError.ObjectMappingError instead of falling back to a default.
        return when(dto) {
            "tournament" -> GameType.TOURNAMENT
            "multiplayer" -> GameType.MULTI_PLAYER
            "training" -> GameType.TRAINING
            "challenge" -> GameType.CHALLENGE
            else -> throw GameError.ObjectMappingError
        }
    }

    /**
     * This when is an expression with no else branch, so adding a GameType value stops compilation
     * here until that value gets a string.
     */
    override fun mapToDTO(data: GameType) = when(data) {
        GameType.TOURNAMENT -> "tournament"
        GameType.MULTI_PLAYER -> "multiplayer"
        GameType.TRAINING -> "training"
        GameType.CHALLENGE -> "challenge"
    }
}
