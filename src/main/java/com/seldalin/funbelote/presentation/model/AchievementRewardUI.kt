/*
 * Carries an achievement reward's icon and target as two ints in a Parcel, so the CREATOR can
 * rebuild it from what writeToParcel wrote.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

class AchievementRewardUI(
    val icon: Int,
    val target: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AchievementRewardUI> {
        override fun createFromParcel(parcel: Parcel): AchievementRewardUI {
            return AchievementRewardUI(parcel)
        }

        override fun newArray(size: Int): Array<AchievementRewardUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads icon then target, the same order writeToParcel writes them. Changing the order on
     * either side would silently swap the two values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeInt(target)
    }

    override fun describeContents(): Int {
        return 0
    }
}
