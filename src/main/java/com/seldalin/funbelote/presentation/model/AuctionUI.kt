/*
 * Records one auction call: who made it, its optional point value and its type. It is parcelled
 * with the player position first, then points as a 1/0 flag plus value, then the type name.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AuctionUI(
    val playerPosition: PlayerPositionUI,
    val points: Int?,
    val type: AuctionTypeUI
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AuctionUI> {
        override fun createFromParcel(parcel: Parcel): AuctionUI {
            return AuctionUI(parcel)
        }

        override fun newArray(size: Int): Array<AuctionUI?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        PlayerPositionUI.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        AuctionTypeUI.valueOf(parcel.readString()!!)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        playerPosition.writeToParcel(parcel, flags)
        points?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
