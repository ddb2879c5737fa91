/*
 * Notification payload for a happy-hour offer: a promo value, an optional coin count, a product id
 * and optional billing SkuDetails. skuDetails is a var, so it can be attached after construction.
 * writeToParcel and CREATOR must keep the same order: promo, the coins flag and value, productId,
 * then the SkuDetails JSON.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.SkuDetails

/**
 * Happy hour notification data (UI).
 *
 */
data class NotificationHappyHourDataUI(
    val promo: Int,
    val coins: Int?,
    val productId: String,
    var skuDetails: SkuDetails?
) : NotificationDataUI(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promo)
        // A nullable Int is parcelled as a presence flag (0 or 1), followed by the value only when
        // present; createFromParcel reads the flag first to decide whether a second int follows.
        if (coins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coins)
        }
        parcel.writeString(productId)
        // skuDetails is written as its original JSON, so a null skuDetails reads back as null.
        parcel.writeString(skuDetails?.originalJson)
    }

    companion object CREATOR : Parcelable.Creator<NotificationHappyHourDataUI> {
        override fun createFromParcel(parcel: Parcel): NotificationHappyHourDataUI {
            return NotificationHappyHourDataUI(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()?.let { SkuDetails(it) }
            )
        }

        override fun newArray(size: Int): Array<NotificationHappyHourDataUI?> = arrayOfNulls(size)
    }
}
