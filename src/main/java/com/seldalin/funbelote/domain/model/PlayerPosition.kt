/*
 * Four seats with fixed indices 0 to 3, plus helpers for turn order, team membership (north-south
 * versus east-west) and each seat's partner.
 */
package com.seldalin.funbelote.domain.model

enum class PlayerPosition(val index: Int) {
    NORTH(0),
    EAST(1),
    SOUTH(2),
    WEST(3);


    fun getNextPlayer() : PlayerPosition {
        // Kotlin's % keeps the dividend's sign, so NORTH gives (0 - 1) % 4 = -1, which the check
        // below turns into 3, making WEST next.
        var index = (this.index - 1) % 4
        if (index < 0) {
            index += 4
        }

        // Turn order runs NORTH, WEST, SOUTH, EAST; the indices are unique, so single always finds
        // exactly one match.
        return values().single { it.index == index }
    }

    fun isPlayerNS() : Boolean {
        return this == NORTH ||  this == SOUTH
    }

    fun isPlayerEW() : Boolean {
        return this == EAST ||  this == WEST
    }

    fun getTeammatePosition() : PlayerPosition {
        return when (this) {
            NORTH -> SOUTH
            EAST -> WEST
            SOUTH -> NORTH
            WEST -> EAST
        }
    }
}
