/*
 * Describes a card by suit and level, with an optional owner position and an optional value, both
 * mutable. Equality and hashing rest on suit and level alone. The parcel holds suit and level by
 * name, then each optional field as a 0 or 1 flag, followed by its value when present.
 */
package com.seldalin.funbelote.presentation.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class CardUI(
    val suit: CardSuitUI,
    val level: CardLevelUI,
    var playerPosition: PlayerPositionUI?,
    var cardValue: Int?
) : Parcelable {
    constructor(suit: CardSuitUI, level: CardLevelUI) : this(suit, level, null, null)

    fun getCardImageResource(cardSkin: CardSkinUI): Uri {
        val defaultLocale = Locale.getDefault().language.let {
            if (it == "fr" || it == "en") {
                it
            } else {
                "en"
            }
        }

        return Uri.parse("file:///android_asset/cards/${cardSkin.pathToAsset}/$defaultLocale/${level.pathToAsset}${suit.pathToAsset}.png")
    }

    /**
     * Compares level and suit names as one joined string, so owner and value are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CardUI) {
            "${other.level}${other.suit}" == "$level$suit"
        } else {
            false
        }
    }

    // Only suit and level take part, matching equals
    override fun hashCode(): Int {
        return suit.hashCode() * 31 + level.hashCode()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suit.name)
        parcel.writeString(level.name)

        playerPosition.let { player ->
            if (player == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                player.writeToParcel(parcel, flags)

            }
        }

        cardValue.let { value ->
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<CardUI> {
        override fun createFromParcel(parcel: Parcel): CardUI {
            return CardUI(
                CardSuitUI.valueOf(parcel.readString()!!),
                CardLevelUI.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PlayerPositionUI.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<CardUI?> {
            return arrayOfNulls(size)
        }
    }
}
