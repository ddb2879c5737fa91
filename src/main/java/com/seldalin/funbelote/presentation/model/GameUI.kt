/*
 * Carries one game's state to the UI layer and lets Android pass it between components as a
 * Parcel. A Parcel stores no field names, so writeToParcel and the private parcel constructor,
 * which CREATOR calls, must handle the fields in the same order. Any change to one of them has to
 * be made in the other as well.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.seldalin.funbelote.domain.model.GameType

data class GameUI (val id: Long, val playerNorth: PlayerUI?, val playerEast: PlayerUI?, val playerSouth: PlayerUI?, val playerWest: PlayerUI?,
                    val cardSkin: CardSkinUI?, val backCardSkin: BackCardSkinUI?, val scoreSN: Int, val scoreEW: Int, val level: Int, val mode: GameModeUI,
                    val type: GameType, val userPosition: PlayerPositionUI, val scoreToReach: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameUI> {
        override fun createFromParcel(parcel: Parcel): GameUI {
            return GameUI(parcel)
        }

        override fun newArray(size: Int): Array<GameUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the id, the four players, the two
     * optional skins each behind an int flag, the two scores, the level, the mode, the type name,
     * the user position and scoreToReach.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readParcelable(GameUI::class.java.classLoader), parcel.readParcelable(GameUI::class.java.classLoader),
        parcel.readParcelable(GameUI::class.java.classLoader), parcel.readParcelable(GameUI::class.java.classLoader),
        if (parcel.readInt() == 0) null else CardSkinUI.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BackCardSkinUI.CREATOR.createFromParcel(parcel),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), GameModeUI.CREATOR.createFromParcel(parcel),
        GameType.valueOf(parcel.readString()!!), PlayerPositionUI.CREATOR.createFromParcel(parcel), parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(playerNorth, flags)
        parcel.writeParcelable(playerEast, flags)
        parcel.writeParcelable(playerSouth, flags)
        parcel.writeParcelable(playerWest, flags)
        // Writes 1 before a skin that is present and 0 for a null one. The constructor's readInt()
        // == 0 check then gives null instead of reading a skin that was never written.
        cardSkin?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        backCardSkin?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        parcel.writeInt(scoreSN)
        parcel.writeInt(scoreEW)
        parcel.writeInt(level)
        mode.writeToParcel(parcel, flags)
        // The enum is stored by its name and rebuilt with GameType.valueOf, which throws if the
        // name matches no constant.
        parcel.writeString(type.name)
        userPosition.writeToParcel(parcel, flags)
        parcel.writeInt(scoreToReach)
    }
}
