/*
 * Holds the login fields a user enters and makes them Parcelable, so they can be passed between
 * Android components. writeToParcel writes the login type first and then the seven strings in
 * declaration order. CREATOR reads them back in that same order, so the two methods must always be
 * changed together.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Login information (user input)
 */
data class LoginUI(
    val loginType: LoginTypeUI,
    val email: String = "",
    val username: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val password: String = "",
    val externalId: String = "",
    val externalToken: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        loginType.writeToParcel(parcel, flags)
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(password)
        parcel.writeString(externalId)
        parcel.writeString(externalToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginUI> {
        /**
         * Each string is read with !!. writeToParcel only ever writes these non-null properties,
         * so a parcel produced by it never yields null here.
         */
        override fun createFromParcel(parcel: Parcel) = LoginUI(
            LoginTypeUI.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<LoginUI?> = arrayOfNulls(size)
    }
}
