/*
 * Carries a player's xp, goal and level in a form that can be put in a Bundle or Intent. The three
 * values go into the Parcel as plain ints in a fixed order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerXpUI(
    val xp: Int,
    val goal: Int,
    val level: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(xp)
        dest.writeInt(goal)
        dest.writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<PlayerXpUI> {
        override fun createFromParcel(parcel: Parcel): PlayerXpUI {
            // Kotlin evaluates arguments left to right, so the reads follow the write order xp,
            // goal, level; all three are Int, so reordering either side still compiles but swaps
            // the values.
            return PlayerXpUI(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PlayerXpUI?> {
            return arrayOfNulls(size)
        }
    }
}
