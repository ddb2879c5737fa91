/*
 * Describes a named reward bonus that can be parcelled and applied to a base gain. Depending on
 * multiple, the bonus acts either as a multiplier or as a flat addition.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AdRewardUI(
    val name: String,
    val multiple: Boolean,
    val value: Float,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AdRewardUI> {
        override fun createFromParcel(parcel: Parcel): AdRewardUI {
            return AdRewardUI(parcel)
        }

        override fun newArray(size: Int): Array<AdRewardUI?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The Boolean is stored as an int because the constructor reads it back with != 0.
        parcel.writeInt(if (multiple) 1 else 0)
        parcel.writeFloat(value)
    }

    /**
     * Example: with value 1.5, a gain of 10 becomes 15.0 when multiple is true and 11.5 otherwise.
     */
    fun processReward(initialGain: Int): Float {
        return if (multiple) {
            initialGain * value
        } else {
            initialGain + value
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
