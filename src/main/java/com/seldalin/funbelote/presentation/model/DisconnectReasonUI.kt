/*
 * Maps each disconnect reason to an Android string resource id for display, and parcels a constant
 * as its name.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.seldalin.funbelote.R

/**
 * Disconnect reasons (when player is disconnected)
 */
enum class DisconnectReasonUI(
    val text: Int
) : Parcelable {
    NEW_SESSION(
        text = R.string.disconnect_reason_new_session
    ),
    SUPPORT(
        text = R.string.disconnect_reason_support
    ),
    MAINTENANCE(
        text = R.string.disconnect_reason_maintenance
    ),
    SESSION_EXPIRED(
        text = R.string.disconnect_reason_expired
    ),
    UNKNOWN(
        text = R.string.disconnect_reason_unknown
    );

    companion object CREATOR : Parcelable.Creator<DisconnectReasonUI> {
        override fun createFromParcel(parcel: Parcel): DisconnectReasonUI {
            // valueOf throws IllegalArgumentException if the string names no constant, and the !!
            // throws if the string is null. The parcel must therefore hold a name written by
            // writeToParcel.
            return DisconnectReasonUI.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DisconnectReasonUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
