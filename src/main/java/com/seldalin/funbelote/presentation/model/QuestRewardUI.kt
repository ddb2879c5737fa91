/*
 * Parcels a quest reward, a coin count and a target, as two ints.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class QuestRewardUI(
    val coins: Int,
    val target: Int
) : Parcelable {
        override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coins)
        dest.writeInt(target)
    }

    companion object CREATOR : Parcelable.Creator<QuestRewardUI> {
        override fun createFromParcel(parcel: Parcel): QuestRewardUI {
            // Reads coins first and target second, mirroring writeToParcel; both are Int, so a
            // swapped order would compile but mix up the values.
            return QuestRewardUI(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuestRewardUI?> {
            return arrayOfNulls(size)
        }
    }
}
