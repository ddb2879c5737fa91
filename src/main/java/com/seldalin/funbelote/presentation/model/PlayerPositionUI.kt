/*
 * Models the four table seats as a Parcelable that is stored by constant name. Besides partner
 * checks, it turns an absolute seat into a screen side relative to the viewing user, so the user's
 * own seat always lands at BOTTOM.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class PlayerPositionUI(val positionName: String) : Parcelable {
    NORTH("N"),
    EAST("E"),
    SOUTH("S"),
    WEST("W");

    /**
     * Walks the compass counterclockwise (N, W, S, E), starting from the seat after this one and
     * ending on this seat; for EAST that gives NORTH, WEST, SOUTH, EAST.
     */
    val distributeRotation: List<PlayerPositionUI>
        get() = when (this) {
            NORTH -> listOf(WEST, SOUTH, EAST, NORTH)
            EAST -> listOf(NORTH, WEST, SOUTH, EAST)
            SOUTH -> listOf(EAST, NORTH, WEST, SOUTH)
            WEST -> listOf(SOUTH, EAST, NORTH, WEST)
        }

    /**
     * True when both seats share an axis, so NORTH and SOUTH are partners, as are EAST and WEST;
     * EAST.isUserTeamPosition(WEST) is true.
     */
    fun isUserTeamPosition(userPosition: PlayerPositionUI): Boolean {
        return when(userPosition) {
            NORTH, SOUTH -> this == NORTH || this == SOUTH
            WEST, EAST -> this == WEST || this == EAST
        }
    }

    /**
     * Rotates the table so userPosition sits at BOTTOM and its partner at TOP, with the seat
     * clockwise after the user on LEFT; with user SOUTH, WEST maps to LEFT and EAST to RIGHT.
     */
    fun toBoardPosition(userPosition: PlayerPositionUI): BoardPosition {
        return when(userPosition) {
            NORTH -> {
                when(this) {
                    NORTH -> BoardPosition.BOTTOM
                    SOUTH -> BoardPosition.TOP
                    EAST -> BoardPosition.LEFT
                    WEST -> BoardPosition.RIGHT
                }
            }
            SOUTH -> {
                when(this) {
                    NORTH -> BoardPosition.TOP
                    SOUTH -> BoardPosition.BOTTOM
                    EAST -> BoardPosition.RIGHT
                    WEST -> BoardPosition.LEFT
                }
            }
            EAST -> {
                when(this) {
                    NORTH -> BoardPosition.RIGHT
                    SOUTH -> BoardPosition.LEFT
                    EAST -> BoardPosition.BOTTOM
                    WEST -> BoardPosition.TOP
                }
            }
            WEST -> {
                when(this) {
                    NORTH -> BoardPosition.LEFT
                    SOUTH -> BoardPosition.RIGHT
                    EAST -> BoardPosition.TOP
                    WEST -> BoardPosition.BOTTOM
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up;
     * valueOf throws on an unknown name, and !! throws on a null string.
     */
    companion object CREATOR : Parcelable.Creator<PlayerPositionUI> {
        override fun createFromParcel(parcel: Parcel): PlayerPositionUI {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayerPositionUI?> {
            return arrayOfNulls(size)
        }
    }
}
