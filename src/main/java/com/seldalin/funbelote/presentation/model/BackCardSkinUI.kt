/*
 * Lists the available card back skins with their drawable ids. It parcels each skin by enum name
 * and decodes a skin's image into a bitmap.
 */
package com.seldalin.funbelote.presentation.model

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import com.seldalin.funbelote.R

enum class BackCardSkinUI(
    val imageResource: Int
) : Parcelable {
    BLUE_CLASSIC(R.drawable.card_back),
    BLACK_CLASSIC(R.drawable.card_back_black),
    CHRISTMAS_2020(R.drawable.card_back_christmas),
    EASTER_2021(R.drawable.card_back_easter2021);

    companion object CREATOR : Parcelable.Creator<BackCardSkinUI> {
        override fun createFromParcel(parcel: Parcel): BackCardSkinUI {
            // Restores the skin by name, so the parcel must hold a name written by writeToParcel.
            // An unknown name throws.
            return BackCardSkinUI.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BackCardSkinUI?> {
            return arrayOfNulls(size)
        }
    }

    fun getImage(resources: Resources): Bitmap {
        val image = BitmapFactory.decodeResource(resources, imageResource)
        // If decoding this skin yields null, the blue classic back's image is decoded instead.
        return image ?: BitmapFactory.decodeResource(
            resources,
            BLUE_CLASSIC.imageResource
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
