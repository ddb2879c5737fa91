/*
 * Bundles per-mode game stats, challenge stats, general stats and an optional current challenge
 * into one Parcelable, handing each part to its own parcel code.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerStatsUI(
    val beloteStats: GameStatsUI,
    val coincheStats: GameStatsUI,
    val challengeStats: ChallengeStatsUI,
    val generalStats: GeneralStatsUI,
    val challenge: ChallengeUI?
): Parcelable {

    /**
     * Each part writes straight into the shared parcel in sequence, so createFromParcel must read
     * them back in exactly this order or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        beloteStats.writeToParcel(out, flags)
        coincheStats.writeToParcel(out, flags)
        challengeStats.writeToParcel(out, flags)
        generalStats.writeToParcel(out, flags)
        // A 0/1 int marks whether the nullable challenge follows.
        if(challenge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            challenge.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayerStatsUI> {
        override fun createFromParcel(parcel: Parcel): PlayerStatsUI {
            return PlayerStatsUI(
                beloteStats = GameStatsUI.createFromParcel(parcel),
                coincheStats = GameStatsUI.createFromParcel(parcel),
                challengeStats = ChallengeStatsUI.createFromParcel(parcel),
                generalStats = GeneralStatsUI.createFromParcel(parcel),
                challenge = if(parcel.readInt() == 0) {
                    // A 0 flag means no challenge bytes were written, so nothing more is read.
                    null
                } else {
                    ChallengeUI.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PlayerStatsUI?> {
            return arrayOfNulls(size)
        }
    }
}
