/*
 * Describes one reward tier for the UI and carries it through a Parcel. The Parcel constructor
 * must read in the same order writeToParcel writes: start, end, gain, then scale.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TournamentRewardUI(
    val start: Int,
    val end: Int,
    val gain: Int,
    val scale: String
) : Parcelable {
    /**
     * scale is non-null, so a null string read back fails at !! instead of giving a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
        parcel.writeInt(gain)
        parcel.writeString(scale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentRewardUI> {
        override fun createFromParcel(parcel: Parcel): TournamentRewardUI {
            return TournamentRewardUI(parcel)
        }

        override fun newArray(size: Int): Array<TournamentRewardUI?> {
            return arrayOfNulls(size)
        }
    }

}
