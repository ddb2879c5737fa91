/*
 * Pairs the current and previous PlayerXpUI snapshots and parcels them by handing each one to
 * PlayerXpUI's own writeToParcel and CREATOR.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class XpProgressionUI constructor(
    val currentXp: PlayerXpUI,
    val previousXp: PlayerXpUI,
): Parcelable {
    constructor(parcel: Parcel) : this(
        PlayerXpUI.CREATOR.createFromParcel(parcel),
        PlayerXpUI.CREATOR.createFromParcel(parcel),
    ) {
    }

    /**
     * currentXp is written first, so the Parcel constructor must read it first. Swapping the order
     * on only one side would quietly exchange the two snapshots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentXp.writeToParcel(parcel, flags)
        previousXp.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XpProgressionUI> {
        override fun createFromParcel(parcel: Parcel): XpProgressionUI {
            return XpProgressionUI(parcel)
        }

        override fun newArray(size: Int): Array<XpProgressionUI?> {
            return arrayOfNulls(size)
        }
    }

}
