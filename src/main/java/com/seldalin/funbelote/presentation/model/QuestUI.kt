/*
 * Carries a quest's end date, progress label, score, maximum score, rewards and groups through an
 * Android Parcel. writeToParcel writes the four scalar fields in a fixed order, then writes each
 * list as its size followed by its elements, each written by the element's own writeToParcel.
 * CREATOR reads the same sequence back, so both sides must change together or every later field is
 * misread.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class QuestUI(
    val endDate: Date,
    val progressLabel: String,
    var score: Int,
    val maxScore: Int,
    val rewards: List<QuestRewardUI>,
    val questGroups: List<QuestGroupUI>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestUI> = object : Parcelable.Creator<QuestUI> {
            override fun createFromParcel(source: Parcel): QuestUI {
                // The cast throws if the value read here is null or not a Date.
                val endDate = source.readSerializable() as Date
                val progressLabel = source.readString()!!
                val score = source.readInt()
                val maxScore = source.readInt()
                val rewardsSize = source.readInt()
                val rewards = mutableListOf<QuestRewardUI>()
                // Reads exactly the count written before the list, delegating each element to
                // QuestRewardUI's CREATOR; a count of zero gives an empty list.
                for (i in 0..<rewardsSize) {
                    rewards.add(QuestRewardUI.CREATOR.createFromParcel(source))
                }
                val groupsSize = source.readInt()
                val groups = mutableListOf<QuestGroupUI>()
                for (i in 0..<groupsSize) {
                    groups.add(QuestGroupUI.CREATOR.createFromParcel(source))
                }
                return QuestUI(endDate, progressLabel, score, maxScore, rewards, groups)
            }

            override fun newArray(size: Int): Array<QuestUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(endDate)
        dest.writeString(progressLabel)
        dest.writeInt(score)
        dest.writeInt(maxScore)

        // Gestione Rewards
        dest.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(dest, flags) }

        // Gestione Groups
        dest.writeInt(questGroups.size)
        questGroups.forEach { it.writeToParcel(dest, flags) }
    }
}
