/*
 * Carries a player's game statistics between Android components as a Parcelable. The write method
 * and the Parcel constructor must handle the fields in the same order. The two nullable counts are
 * each written as a presence flag, followed by the value only when present.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class GameStatsUI(
    val beloteNumber: Int,
    val capotsNumber: Int,
    val coinchedContracts: Int?,
    val consecutiveVictories: Int,
    val generalNumber: Int?,
    val playedGames: Int,
    val victoryRate: Int,
    val wonContracts: Int
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel. For a nullable count, a flag of 0 gives null and
     * nothing else is read; any other flag reads the next int as the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beloteNumber)
        parcel.writeInt(capotsNumber)
        // Writing 0 alone for null keeps the following fields aligned for the reader.
        coinchedContracts.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(consecutiveVictories)
        generalNumber.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(playedGames)
        parcel.writeInt(victoryRate)
        parcel.writeInt(wonContracts)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GameStatsUI> {
        override fun createFromParcel(parcel: Parcel): GameStatsUI {
            return GameStatsUI(parcel)
        }

        override fun newArray(size: Int): Array<GameStatsUI?> {
            return arrayOfNulls(size)
        }
    }

}
