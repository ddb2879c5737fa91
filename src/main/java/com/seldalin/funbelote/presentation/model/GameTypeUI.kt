/*
 * Lists the game types and parcels each one by its constant name.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class GameTypeUI : Parcelable {
    MULTI_PLAYER,
    TRAINING,
    CHALLENGE,
    TOURNAMENT;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is stored, so renaming a constant stops older parcels from being read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<GameTypeUI> {
        override fun createFromParcel(parcel: Parcel): GameTypeUI {
            // A null string fails at the !! check. A name with no matching constant makes valueOf
            // throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameTypeUI?> {
            return arrayOfNulls(size)
        }
    }
}
