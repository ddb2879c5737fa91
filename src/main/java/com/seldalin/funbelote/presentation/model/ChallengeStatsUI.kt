/*
 * Parcelable tally of a user's challenge defeats and victories. The parcel constructor reads two
 * ints in the order writeToParcel writes them, defeats first, so swapping either side's order
 * would exchange the values.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeStatsUI(
    val defeats: Int,
    val victories: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(defeats)
        parcel.writeInt(victories)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses this creator to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeStatsUI> {
        override fun createFromParcel(parcel: Parcel): ChallengeStatsUI {
            return ChallengeStatsUI(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeStatsUI?> {
            return arrayOfNulls(size)
        }
    }
}
