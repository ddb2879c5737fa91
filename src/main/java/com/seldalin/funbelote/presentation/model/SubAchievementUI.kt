/*
 * Holds a label, a target and a score, and moves them through an Android Parcel. writeToParcel
 * writes label, target and score in that order, and CREATOR reads them back in the same order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class SubAchievementUI(val label: String, val target: Int, val score: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubAchievementUI> = object : Parcelable.Creator<SubAchievementUI> {
            override fun createFromParcel(source: Parcel): SubAchievementUI {
                // Arguments are read in writeToParcel's order; target comes before score, so
                // swapping these two reads would silently exchange their values.
                return SubAchievementUI(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<SubAchievementUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(target)
        dest.writeInt(score)
    }
}
