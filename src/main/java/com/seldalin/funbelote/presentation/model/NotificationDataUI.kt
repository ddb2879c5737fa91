/*
 * Base payload type for a notification's data, used as-is when a notification carries no extra
 * data. Subclasses override writeToParcel and supply their own CREATOR.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Base notification data (UI).
 *
 */
open class NotificationDataUI : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single int that createFromParcel reads and discards; the two must stay paired
        // so the parcel's read position matches.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationDataUI> {
        override fun createFromParcel(parcel: Parcel): NotificationDataUI {
            parcel.readInt()
            return NotificationDataUI()
        }

        override fun newArray(size: Int): Array<NotificationDataUI?> = arrayOfNulls(size)
    }
}
