/*
 * Carries one bid as a parcelable value: the bidder's position, the bid type, an integer value and
 * a list of cards. writeToParcel and CREATOR must keep the same field order, because the parcel
 * has no field tags and is read back strictly in sequence.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BidUI(
    val position: PlayerPositionUI,
    val type: BidTypeUI,
    val value: Int,
    val cards: List<CardUI>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        position.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(value)
        // The count is written before the cards so the reader knows how many to read. An empty
        // list writes 0 and reads back as an empty list.
        parcel.writeInt(cards.size)
        cards.forEach { card ->
            card.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<BidUI> {
        override fun createFromParcel(parcel: Parcel): BidUI {
            val position: PlayerPositionUI =
                PlayerPositionUI.CREATOR.createFromParcel(parcel)
            val type = BidTypeUI.valueOf(parcel.readString()!!)
            val value = parcel.readInt()

            val nbCard = parcel.readInt()
            val cards = mutableListOf<CardUI>()
            repeat(nbCard) {
                cards.add(CardUI.CREATOR.createFromParcel(parcel))
            }
            return BidUI(position, type, value, cards)
        }

        override fun newArray(size: Int): Array<BidUI?> {
            return arrayOfNulls(size)
        }
    }
}
