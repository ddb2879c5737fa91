/*
 * Holds an event achievement's label, objective type, rewards and current score against a max
 * score. It is parcelled by hand, so writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An event achievement
 */
data class EventAchievementUI(
    // User-friendly description of the achievement
    val label: String,

    // Type of objective
    val type: String,

    // Rewards when the achievement is completed
    val rewards: List<AchievementRewardUI>,

    // Current score
    val score: Int,

    // Max score
    val maxScore: Int
): Parcelable  {
    companion object CREATOR : Parcelable.Creator<EventAchievementUI> {
        override fun createFromParcel(parcel: Parcel): EventAchievementUI {
            // Named arguments are evaluated in call-site order, so this list must mirror the
            // writes. The !! on both strings assumes they were written non-null.
            return EventAchievementUI(
                label = parcel.readString()!!,
                type = parcel.readString()!!,
                rewards = List(parcel.readInt()) { AchievementRewardUI.CREATOR.createFromParcel(parcel) },
                score = parcel.readInt(),
                maxScore = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EventAchievementUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(type)
        // rewards is non-null, so only its size precedes the items. An empty list writes just 0
        // and reads back as an empty list.
        parcel.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(parcel, flags)
        }
        parcel.writeInt(score)
        parcel.writeInt(maxScore)
    }
}
