/*
 * Holds a game's id, gain, bet, type, mode and level as a Parcelable. Its write and read sequences
 * mirror each other field by field.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class GameRecoveryUI(
    val gameId: Long,
    val gain: Int,
    val bet: Int,
    val type: GameTypeUI,
    val mode: GameModeUI,
    val level: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gameId)
        parcel.writeInt(gain)
        parcel.writeInt(bet)
        // type and mode are written inline by their own writeToParcel, with no null flag. Neither
        // may be skipped, and each must stay in the slot where the creator reads it back.
        type.writeToParcel(parcel, flags)
        mode.writeToParcel(parcel, flags)
        parcel.writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<GameRecoveryUI> {
        override fun createFromParcel(parcel: Parcel): GameRecoveryUI {
            return GameRecoveryUI(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                GameTypeUI.CREATOR.createFromParcel(parcel),
                GameModeUI.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameRecoveryUI?> {
            return arrayOfNulls(size)
        }
    }
}
