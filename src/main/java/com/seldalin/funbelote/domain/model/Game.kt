/*
 * Mutable table state for one game: four nullable seats, two team scores and fixed settings such
 * as level, mode and the user's seat. Seats are filled or cleared by position, then read back to
 * count human players or to check that every seat is taken.
 */
package com.seldalin.funbelote.domain.model

data class Game(
    val id: Long,
    var playerNorth: Player?,
    var playerEast: Player?,
    var playerSouth: Player?,
    var playerWest: Player?,
    val cardSkin: CardSkin?,
    val backCardSkin: BackCardSkin?,
    var scoreSN: Int,
    var scoreEW: Int,
    val level: Int,
    val mode: GameMode,
    val type: GameType,
    val userPosition: PlayerPosition,
    var scoreToReach: Int
) {
    /**
     * Passing null clears a seat; any position other than the four compass seats leaves every seat
     * unchanged.
     */
    fun setPlayerChange(player: Player?, position: PlayerPosition) {
        when (position) {
            PlayerPosition.NORTH -> {
                playerNorth = player
            }
            PlayerPosition.EAST -> {
                playerEast = player
            }
            PlayerPosition.SOUTH -> {
                playerSouth = player
            }
            PlayerPosition.WEST -> {
                playerWest = player
            }
            else -> {}
        }
    }

    /**
     * Empty seats count as non-human, so four empty seats give 0 and four human seats give 4.
     */
    fun countHuman(): Int {
        var human = 0
        if (playerNorth?.type == PlayerType.HUMAN) {
            human++
        }
        if (playerEast?.type == PlayerType.HUMAN) {
            human++
        }
        if (playerSouth?.type == PlayerType.HUMAN) {
            human++
        }
        if (playerWest?.type == PlayerType.HUMAN) {
            human++
        }
        return human
    }

    fun hasAllPlayer(): Boolean {
        return (playerEast != null
                && playerNorth != null
                && playerWest != null
                && playerSouth != null)
    }
}
