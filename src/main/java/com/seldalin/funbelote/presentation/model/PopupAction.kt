/*
 * Makes the three popup actions Parcelable by writing each constant's name and looking the
 * constant up by that name on read.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class PopupAction : Parcelable {
    CALL_ACTION, CLOSE, CLOSE_AND_POP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PopupAction> {
        override fun createFromParcel(parcel: Parcel): PopupAction {
            // valueOf throws IllegalArgumentException when the stored name matches no constant, so
            // renaming a constant breaks parcels written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PopupAction?> {
            return arrayOfNulls(size)
        }
    }
}
