/*
 * Converts between the one-letter compass codes used on the wire and PlayerPosition, in both
 * directions.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.error.GameError
import timber.log.Timber

class PlayerPositionMapper : Mapper<String, PlayerPosition> {

    override fun mapFromDTO(dto: String): PlayerPosition {
            // Only the exact uppercase letters N, E, S and W are accepted. Lowercase or any other
            // value is logged and then throws GameError.BadPlayerPosition, so callers get that
            // error rather than a default seat.
            return when (dto) {
                "N" -> PlayerPosition.NORTH
                "E" -> PlayerPosition.EAST
                "S" -> PlayerPosition.SOUTH
                "W" -> PlayerPosition.WEST
                else -> {
                    Timber.e("Impossible to read position $dto")
                    throw GameError.BadPlayerPosition
                }
            }
    }

    /**
     * This when has no else branch, so it compiles only while it lists every position. For each of
     * the four, mapToDTO(mapFromDTO("W")) gives back the same letter.
     */
    override fun mapToDTO(data: PlayerPosition): String =
        when (data) {
            PlayerPosition.NORTH -> "N"
            PlayerPosition.EAST -> "E"
            PlayerPosition.SOUTH -> "S"
            PlayerPosition.WEST -> "W"
        }
}
