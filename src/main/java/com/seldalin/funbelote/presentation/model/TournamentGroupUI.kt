/*
 * Holds a tournament group's index, size and next-tournament price, discount and type for the UI,
 * and flattens them into a Parcel so they can be passed between Android components.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TournamentGroupUI(
    val index: Int,
    val size: Int,
    val nextTournamentPrice: Int,
    val nextTournamentDiscount: Int,
    val nextTournamentType: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(size)
        parcel.writeInt(nextTournamentPrice)
        parcel.writeInt(nextTournamentDiscount)
        parcel.writeString(nextTournamentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentGroupUI> {
            // Reads the fields back in the exact order writeToParcel wrote them; the type string
            // is asserted non-null, so a parcel without it throws.
            override fun createFromParcel(parcel: Parcel): TournamentGroupUI {
                return TournamentGroupUI(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TournamentGroupUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
