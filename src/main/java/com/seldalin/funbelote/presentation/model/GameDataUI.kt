/*
 * Bundles a game, its current deal, optional score lists for the NS and EW sides and a server time
 * offset into one Parcelable. writeToParcel and createFromParcel must keep the same field order:
 * game, deal, NS scores, EW scores, then offset. Any change on one side must be mirrored on the
 * other.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class GameDataUI(
    val game: GameUI,
    val deal: DealUI,
    val previousScoresNS: List<Int>?,
    val previousScoresEW: List<Int>?,
    val serverOffset: Long
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        game.writeToParcel(parcel, flags)
        deal.writeToParcel(parcel, flags)
        // Each nullable list is written as a presence flag (0 for null, 1 otherwise), then its
        // size, then its elements. An empty list writes 1 then 0, so it reads back as an empty
        // list, not null.
        if (previousScoresNS == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(previousScoresNS.size)
            previousScoresNS.forEach {
                parcel.writeInt(it)
            }
        }
        if (previousScoresEW == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(previousScoresEW.size)
            previousScoresEW.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeLong(serverOffset)
    }

    companion object CREATOR : Parcelable.Creator<GameDataUI> {
        override fun createFromParcel(parcel: Parcel): GameDataUI {
            // Nested objects are rebuilt by calling their creators directly, with no type marker
            // in the parcel. They must therefore sit at exactly the position where writeToParcel
            // put them.
            val game = GameUI.CREATOR.createFromParcel(parcel)
            val deal = DealUI.CREATOR.createFromParcel(parcel)
            val previousScoresNS = if (parcel.readInt() == 0) null else {
                val length = parcel.readInt()
                val tab = ArrayList<Int>(length)
                for (i in 0..<length)
                    tab.add(parcel.readInt())
                tab
            }
            val previousScoresEW = if (parcel.readInt() == 0) null else {
                val length = parcel.readInt()
                val tab = ArrayList<Int>(length)
                for (i in 0..<length)
                    tab.add(parcel.readInt())
                tab
            }
            val serverOffset = parcel.readLong()
            return GameDataUI(
                game,
                deal,
                previousScoresNS,
                previousScoresEW,
                serverOffset
            )
        }

        override fun newArray(size: Int): Array<GameDataUI?> {
            return arrayOfNulls(size)
        }
    }
}
