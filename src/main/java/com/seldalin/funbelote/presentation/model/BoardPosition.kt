/*
 * Turns a seat on the screen into a table seat, relative to the local user's own seat. Each entry
 * carries an index from 0 to 3, in the order TOP, RIGHT, BOTTOM, LEFT.
 */
package com.seldalin.funbelote.presentation.model

enum class BoardPosition(val index: Int) {
    TOP(0),
    RIGHT(1),
    BOTTOM(2),
    LEFT(3);

    /**
     * BOTTOM always returns userPosition, TOP returns the opposite seat, and RIGHT and LEFT return
     * the other two seats. For example, with the user at EAST, RIGHT gives NORTH and LEFT gives
     * SOUTH.
     */
    fun toPlayerPositionFromUser(userPosition: PlayerPositionUI): PlayerPositionUI {
        return when (userPosition) {
            PlayerPositionUI.NORTH -> {
                when (this) {
                    TOP -> PlayerPositionUI.SOUTH
                    RIGHT -> PlayerPositionUI.WEST
                    BOTTOM -> PlayerPositionUI.NORTH
                    LEFT -> PlayerPositionUI.EAST
                }
            }
            PlayerPositionUI.EAST -> {
                when (this) {
                    TOP -> PlayerPositionUI.WEST
                    RIGHT -> PlayerPositionUI.NORTH
                    BOTTOM -> PlayerPositionUI.EAST
                    LEFT -> PlayerPositionUI.SOUTH
                }
            }
            PlayerPositionUI.SOUTH -> {
                when (this) {
                    TOP -> PlayerPositionUI.NORTH
                    RIGHT -> PlayerPositionUI.EAST
                    BOTTOM -> PlayerPositionUI.SOUTH
                    LEFT -> PlayerPositionUI.WEST
                }
            }
            PlayerPositionUI.WEST -> {
                when (this) {
                    TOP -> PlayerPositionUI.EAST
                    RIGHT -> PlayerPositionUI.SOUTH
                    BOTTOM -> PlayerPositionUI.WEST
                    LEFT -> PlayerPositionUI.NORTH
                }
            }
        }
    }
}
