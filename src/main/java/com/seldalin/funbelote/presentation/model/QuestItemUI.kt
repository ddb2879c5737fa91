/*
 * Parcels one quest's progress and reward numbers, an optional next quest date and a refresh flag.
 * writeToParcel and createFromParcel must keep the same field order. QuestGroupUI writes these
 * records inline in its own parcel.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class QuestItemUI(
    val id: Long,
    val goal: String,
    val score: Int,
    val target: Int,
    val gain: Int,
    val questPoints: Int,
    val nextQuestDate: Date?,
    val refresh: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(goal)
        dest.writeInt(score)
        dest.writeInt(target)
        dest.writeInt(gain)
        dest.writeInt(questPoints)
        // nextQuestDate may be null; writeSerializable accepts null and readSerializable then
        // returns null, which is why the read side casts to Date?.
        dest.writeSerializable(nextQuestDate)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (refresh) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<QuestItemUI> {
        override fun createFromParcel(parcel: Parcel): QuestItemUI {
            // Arguments are read left to right in write order: the id, the goal string, then
            // score, target, gain and questPoints, then the date and the flag.
            return QuestItemUI(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuestItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
