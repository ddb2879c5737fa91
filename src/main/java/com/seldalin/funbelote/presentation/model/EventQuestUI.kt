/*
 * Wraps one quest item; the parcel holds only QuestItemUI's own data, so writing and reading are
 * handed entirely to it.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class EventQuestUI(
    val questItem: QuestItemUI
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        questItem.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EventQuestUI> {
        override fun createFromParcel(parcel: Parcel): EventQuestUI {
            // No header is written, so reading must start at this object's first value.
            return EventQuestUI(
                QuestItemUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventQuestUI?> {
            return arrayOfNulls(size)
        }
    }
}
