/*
 * Parcels a named quest group with its end date and its quests. The list is written as a count
 * followed by each QuestItemUI's own fields, and readQuestGroup reads the same sequence back. Any
 * change to the field order must be made on both sides together.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class QuestGroupUI(
    val name: String,
    val endDate: Date,
    val quests: List<QuestItemUI>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Date is Serializable, so it is stored through writeSerializable and cast back to Date
        // when read.
        dest.writeSerializable(endDate)
        dest.writeInt(quests.size)
        quests.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<QuestGroupUI> {
        override fun createFromParcel(parcel: Parcel): QuestGroupUI {
            return parcel.readQuestGroup()
        }

        override fun newArray(size: Int): Array<QuestGroupUI?> {
            return arrayOfNulls(size)
        }
    }
}
/**
 * readInt runs once when the range is built, so the count is taken before the first item is read
 * and matches the size written before the items.
 */
private fun Parcel.readQuestGroup() : QuestGroupUI {
    val name = readString()
    val endDate = readSerializable() as Date
    val quests = ArrayList<QuestItemUI>()
    (0 until readInt()).forEach { quests += QuestItemUI.createFromParcel(this) }
    return QuestGroupUI(name!!, endDate, quests)
}
