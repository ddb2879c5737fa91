/*
 * Bundles a tournament's dates, game mode, stakes, rewards and optional player and group entries
 * for the UI, and writes them into a Parcel. Parcel data is read by position, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Nested GameModeUI, TournamentRewardUI,
 * TournamentPlayerUI and TournamentGroupUI values are written inline through their own
 * writeToParcel and read back through their CREATORs.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TournamentInfoUI(
    val id: Long,
    val startDate: Date,
    val endDate: Date,
    val subscriptionDate: Date,
    val nextTournamentDate: Date,
    val nextDate: Date,
    val startEvent: Date,
    val gameMode: GameModeUI,
    val tournamentType: String,
    val bet: Int,
    val bestReward: Int,
    val label: String?,
    val icon: String?,
    val nbDealsToPlay: Int,
    val rewards: List<TournamentRewardUI>,
    val tournamentPlayer: TournamentPlayerUI?,
    val tournamentGroup: TournamentGroupUI?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Each Date is written with Java serialization and cast back to Date when read.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(subscriptionDate)
        parcel.writeSerializable(nextTournamentDate)
        parcel.writeSerializable(nextDate)
        parcel.writeSerializable(startEvent)
        gameMode.writeToParcel(parcel, flags)
        parcel.writeString(tournamentType)
        parcel.writeInt(bet)
        parcel.writeInt(bestReward)
        parcel.writeString(label)
        parcel.writeString(icon)
        parcel.writeInt(nbDealsToPlay)
        // The reward count goes before the rewards so the reader knows how many to read: two
        // rewards write 2 followed by both entries, and an empty list writes just 0.
        parcel.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(parcel, flags) }

        // Nullable child parcelables: write a flag so null and non-null round-trip safely.
        parcel.writeInt(if (tournamentPlayer != null) 1 else 0)
        tournamentPlayer?.writeToParcel(parcel, flags)

        parcel.writeInt(if (tournamentGroup != null) 1 else 0)
        tournamentGroup?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentInfoUI> {
            override fun createFromParcel(parcel: Parcel): TournamentInfoUI {
                // Arguments are evaluated left to right, which matches the write order field by
                // field; label and icon may come back null, while tournamentType is asserted
                // non-null.
                return TournamentInfoUI(
                    parcel.readLong(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    GameModeUI.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    mutableListOf<TournamentRewardUI>().apply {
                        // Reads exactly the count written earlier, taking each reward inline from
                        // the same parcel.
                        repeat(parcel.readInt()) {
                            add(TournamentRewardUI.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() != 0) TournamentPlayerUI.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) TournamentGroupUI.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<TournamentInfoUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
