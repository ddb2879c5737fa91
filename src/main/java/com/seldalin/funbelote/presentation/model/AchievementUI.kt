/*
 * Holds one achievement's display data and flattens it into a Parcel, including the nested reward
 * and sub-achievement lists and an optional help notification. writeToParcel and the private
 * constructor must agree field by field. Each list is written as a count followed by its elements,
 * and the nullable help is preceded by a 1/0 flag.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class AchievementUI(
    val id: Long,
    val endDate: Date,
    val progressLabel: String,
    val score: Int,
    val maxScore: Int,
    val rewards: List<AchievementRewardUI>,
    val subAchievements: List<SubAchievementUI>,
    val help: NotificationUI?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AchievementUI> {
        override fun createFromParcel(parcel: Parcel): AchievementUI {
            return AchievementUI(parcel)
        }

        override fun newArray(size: Int): Array<AchievementUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The Date comes back through Java
     * serialization, and the label must not be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        arrayListOf<AchievementRewardUI>().apply {
            // The count is read once, when the range is built. For example, a list of 2 reads the
            // count and then two rewards before the sub-achievement count.
            for (i in 0 until parcel.readInt()) {
                add(AchievementRewardUI.createFromParcel(parcel))
            }
        },
        arrayListOf<SubAchievementUI>().apply {
            for (i in 0 until parcel.readInt()) {
                add(SubAchievementUI.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else NotificationUI.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(endDate)
        parcel.writeString(progressLabel)
        parcel.writeInt(score)
        parcel.writeInt(maxScore)
        parcel.writeInt(rewards.size)
        rewards.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(subAchievements.size)
        subAchievements.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The presence flag goes before the notification so the constructor knows whether to read
        // one.
        help?.let {
            parcel.writeInt(1)
            help.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
