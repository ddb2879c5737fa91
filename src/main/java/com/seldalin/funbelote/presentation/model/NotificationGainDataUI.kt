/*
 * Notification payload that carries one gain amount. It extends NotificationDataUI so it can fill
 * NotificationUI.data, and it parcels only that int, which its own CREATOR reads back.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Notification gain data (UI).
 *
 */
data class NotificationGainDataUI(val gain: Int) : NotificationDataUI(), Parcelable {
    /**
     * Does not call super, so the base class's int is never written; the parcel holds only gain.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gain)
    }

    companion object CREATOR : Parcelable.Creator<NotificationGainDataUI> {
        override fun createFromParcel(parcel: Parcel): NotificationGainDataUI {
            return NotificationGainDataUI(parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotificationGainDataUI?> = arrayOfNulls(size)
    }
}
