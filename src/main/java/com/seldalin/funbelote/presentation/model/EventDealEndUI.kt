package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Modèle de présentation de la fin de la donne avec le score, le statut de la donne et terminer la partie ou non
 *
 * @property scoreSN Score NS
 * @property scoreEW Score EW
 * @property gameFinished Terminer la partie
 * @property status Statut de la donne
 */
data class EventDealEndUI(
    val scoreSN: Int,
    val scoreEW: Int,
    val gameFinished: Boolean,
    val status: DealEndStatusUI
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: scoreSN, scoreEW, gameFinished as 1 or 0, then
     * status by enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scoreSN)
        parcel.writeInt(scoreEW)
        parcel.writeInt(if (gameFinished) 1 else 0)
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<EventDealEndUI> {
        override fun createFromParcel(parcel: Parcel): EventDealEndUI {
            // Reads in write order. valueOf throws if the stored name matches no DealEndStatusUI
            // constant.
            return EventDealEndUI(
                parcel.readInt(), parcel.readInt(),
                parcel.readInt() != 0, DealEndStatusUI.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EventDealEndUI?> {
            return arrayOfNulls(size)
        }
    }
}
