/*
 * Holds three victory statistics for display and writes them to a Parcel as three ints.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class GeneralStatsUI(val consecutiveVictories: Int, val victoryNumber: Int, val victoryRate: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GeneralStatsUI> {
        /**
         * Reads the ints in the order writeToParcel writes them, which is also the order of the
         * constructor's parameters.
         */
        override fun createFromParcel(parcel: Parcel) = GeneralStatsUI(parcel.readInt(), parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int): Array<GeneralStatsUI?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(consecutiveVictories)
        parcel.writeInt(victoryNumber)
        parcel.writeInt(victoryRate)
    }
}
