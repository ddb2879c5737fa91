/*
 * Carries one trick's state to the UI and through a Parcel: its index, opener, up to four cards,
 * winner and value. Each nullable field is written as a 0/1 presence flag, followed by its payload
 * only when the flag is 1. The Parcel constructor reads the flag and then the payload in the same
 * order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TrickUI (
    val index: Int,
    val openingPlayer: PlayerPositionUI?,
    val openingCard: CardUI?,
    val card2: CardUI?,
    val card3: CardUI?,
    val card4: CardUI?,
    val winner: PlayerPositionUI?,
    val value: Int?
) : Parcelable {
    /**
     * Each readInt() flag is read before its payload, and the payload is read only when the flag
     * is 1, so a null field uses up just one int. For example, a null openingPlayer followed by a
     * present openingCard reads 0, then 1, then the card's data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else PlayerPositionUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CardUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CardUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CardUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CardUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PlayerPositionUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        if (openingPlayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openingPlayer.writeToParcel(parcel, flags)
        }
        if (openingCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openingCard.writeToParcel(parcel, flags)
        }
        if (card2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card2.writeToParcel(parcel, flags)
        }
        if (card3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card3.writeToParcel(parcel, flags)
        }
        if (card4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card4.writeToParcel(parcel, flags)
        }
        if (winner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            winner.writeToParcel(parcel, flags)
        }
        // value is a boxed Int?, and the flag tells null apart from a real 0, which a single int
        // could not do.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrickUI> {
        override fun createFromParcel(parcel: Parcel): TrickUI {
            return TrickUI(parcel)
        }

        override fun newArray(size: Int): Array<TrickUI?> {
            return arrayOfNulls(size)
        }
    }

}
