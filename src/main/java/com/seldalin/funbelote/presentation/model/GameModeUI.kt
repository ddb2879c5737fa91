/*
 * Lists the game modes, each with a string and a drawable resource. A mode is parcelled by its
 * constant name.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.seldalin.funbelote.R

enum class GameModeUI(@StringRes val textRes: Int, @DrawableRes val imageRes: Int): Parcelable {
    BELOTE(R.string.common_belote, R.drawable.ic_belote),
    COINCHE(R.string.common_coinche, R.drawable.ic_coinche),
    CONTREE(R.string.common_coinche, R.drawable.ic_coinche);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GameModeUI> {
        /**
         * valueOf throws if the stored name matches no constant, and !! throws if it is null.
         * Constant names must therefore match between the writer and the reader.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<GameModeUI>(size)
    }
}
