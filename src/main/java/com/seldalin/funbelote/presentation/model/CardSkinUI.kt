/*
 * Names the available card skins, each with the folder name that CardUI puts into its asset path.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class CardSkinUI(val pathToAsset: String) : Parcelable {
    FUNBELOTE("funbelote"),
    CLASSIC("classic"),
    EASTER_2021("easter2021");

    override fun describeContents() = 0

    /**
     * Only the constant name is written. createFromParcel reads it back with valueOf, which throws
     * on any name that is not in this enum.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardSkinUI> {
        override fun createFromParcel(parcel: Parcel): CardSkinUI {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardSkinUI?> {
            return arrayOfNulls(size)
        }
    }
}
