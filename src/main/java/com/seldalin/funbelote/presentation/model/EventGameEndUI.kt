/*
 * Carries the end-of-game result to the UI and flattens it into a Parcel field by field.
 * createFromParcel must read in exactly the order writeToParcel writes, with the xp block handed
 * to XpProgressionUI in the middle.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class EventGameEndUI(
    val scoreSN: Int,
    val scoreEW: Int,
    val coins: Int,
    val xp: XpProgressionUI,
    val gain: Int?,
    val displayGuestPopup: Boolean,
    val betterThanLancelot: Boolean
) : Parcelable {

    /**
     * Yields the new level only when the previous and current levels differ, else null; for
     * example, levels 4 then 5 give 5.
     */
    val isUserNewLevel : Int? get() {
        return if (xp.previousXp.level != xp.currentXp.level) xp.currentXp.level else null
    }

    /**
     * A tie (equal scores) falls to the else branch, so East and West count as winners.
     */
    fun isUserWinner(userPosition: PlayerPositionUI) : Boolean {
        return if (scoreSN > scoreEW) {
            userPosition == PlayerPositionUI.NORTH || userPosition == PlayerPositionUI.SOUTH
        } else {
            userPosition == PlayerPositionUI.EAST || userPosition == PlayerPositionUI.WEST
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(scoreSN)
            writeInt(scoreEW)
            writeInt(coins)
            xp.writeToParcel(parcel, flags)
            // Presence flag, then the value when gain is set
            if (gain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gain)
            }
            writeInt(if (displayGuestPopup) 1 else 0)
            writeInt(if (betterThanLancelot) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventGameEndUI> {
        override fun createFromParcel(parcel: Parcel): EventGameEndUI {
            return EventGameEndUI(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                XpProgressionUI.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                )
        }

        override fun newArray(size: Int): Array<EventGameEndUI?> {
            return arrayOfNulls(size)
        }
    }
}
