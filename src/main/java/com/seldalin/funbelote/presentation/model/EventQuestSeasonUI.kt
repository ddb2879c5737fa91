/*
 * Holds season quest progress and its reward list, parceled as score, maxScore, the reward count,
 * then each reward written by QuestRewardUI itself.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class EventQuestSeasonUI(
    val score: Int,
    val maxScore: Int,
    val rewards: List<QuestRewardUI>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(score)
            writeInt(maxScore)
            writeInt(rewards.size)
            rewards.forEach { it.writeToParcel(parcel, flags)}
        }
    }

    companion object CREATOR : Parcelable.Creator<EventQuestSeasonUI> {
        override fun createFromParcel(parcel: Parcel): EventQuestSeasonUI {
            return EventQuestSeasonUI(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { size ->
                    buildList(size) {
                        repeat(size) { add(QuestRewardUI.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<EventQuestSeasonUI?> {
            return arrayOfNulls(size)
        }
    }
}
