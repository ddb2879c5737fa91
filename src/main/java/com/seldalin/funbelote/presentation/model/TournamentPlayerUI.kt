/*
 * Holds one player's tournament standing for the UI and lets Android pass it between components as
 * a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR exposes that constructor to the framework.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class TournamentPlayerUI(
    val gameId: Long,
    val gamesStatus: GameStatusUI,
    val id: Long,
    val nbDealsPlayed: Int,
    val nbParticipants: Int,
    val rank: Int,
    val score: Int,
    val status: TournamentStatusUI
) : Parcelable {
    /**
     * Enum values travel as their names, so valueOf throws if a constant is renamed between the
     * write and the read. The !! fails if the string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        GameStatusUI.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        TournamentStatusUI.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gameId)
        parcel.writeString(gamesStatus.name)
        parcel.writeLong(id)
        parcel.writeInt(nbDealsPlayed)
        parcel.writeInt(nbParticipants)
        parcel.writeInt(rank)
        parcel.writeInt(score)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentPlayerUI> {
        override fun createFromParcel(parcel: Parcel): TournamentPlayerUI {
            return TournamentPlayerUI(parcel)
        }

        override fun newArray(size: Int): Array<TournamentPlayerUI?> {
            return arrayOfNulls(size)
        }
    }

}
