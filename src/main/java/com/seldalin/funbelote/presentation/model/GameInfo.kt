/*
 * Carries a game's bet, gain and level, plus an optional deal count and ad reward, as a
 * Parcelable. The reader consumes values in exactly the order the writer emits them.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class GameInfo(
    val bet: Int,
    val gain: Int,
    val level: Int,
    val nbDealToPlay: Int?,
    val multiPlayerAdReward: AdRewardUI? = null
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bet)
        parcel.writeInt(gain)
        parcel.writeInt(level)
        // Nullable fields get a leading flag int: 0 means null and 1 means the value follows. A
        // present nbDealToPlay of 0 is written as 1 then 0 and reads back as 0.
        if(nbDealToPlay == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(nbDealToPlay)
        }
        if(multiPlayerAdReward == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            multiPlayerAdReward.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GameInfo> {
        override fun createFromParcel(parcel: Parcel): GameInfo {
            // Kotlin evaluates arguments left to right, so these sequential reads line up with the
            // write order above.
            return GameInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null
                else AdRewardUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
