/*
 * Lists login methods and makes each Parcelable by writing its constant name as a string; CREATOR
 * reads that name back.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class LoginTypeUI : Parcelable {
    FUN,
    FACEBOOK,
    GOOGLE,
    APPLE,
    GUEST;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginTypeUI> {
            override fun createFromParcel(parcel: Parcel): LoginTypeUI {
                // Fails with a NullPointerException if the string is null, or
                // IllegalArgumentException for a name no constant has.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoginTypeUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
