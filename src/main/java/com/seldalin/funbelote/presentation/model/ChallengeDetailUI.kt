/*
 * Holds one challenge's details for display, turns its scores into text and draws a row of coin
 * icons sized by the bet. Score text shows "-" while the challenge has status INVITATION_SEND or
 * NONE. Equality and the hash use only id, status, both scores and isUserWinner, so instances that
 * differ in dates, bet, mode or gain are equal. It is Parcelable: the parcel constructor must read
 * fields in the exact order writeToParcel writes them.
 */
package com.seldalin.funbelote.presentation.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.ImageView
import com.seldalin.funbelote.R
import java.util.Date

data class ChallengeDetailUI(
    val id: Long,
    val creationDate: Date,
    val endDate: Date,
    val status: ChallengeStatusUI,
    val mode: GameModeUI,
    val bet: Int,
    val gain: Int,
    val winner: Long?,
    val gamePlayer: Long,
    val gameOpponent: Long,
    val scorePlayer: Int,
    val scoreOpponent: Int,
    val isUserWinner: Boolean?,
    val gameStatusPlayer: GameStatusUI,
    val gameStatusOpponent: GameStatusUI,
    val nbDealsToPlay: Int,
) : Parcelable {

    /**
     * Shows one coin, plus one for each threshold the bet strictly exceeds (up to four): bet 600
     * passes 200 and 500, giving 3; bet 200 gives 1.
     */
    fun buildCoinImages(layout: FrameLayout, context: Context) {
        var nbImage = 1
        if (bet > 200) {
            nbImage++
        }
        if (bet > 500) {
            nbImage++
        }
        if (bet > 1000) {
            nbImage++
        }

        // Posting defers coin creation so createCoins reads the layout's height and width after
        // queued layout work has run.
        layout.post { createCoins(nbImage, layout, context) }
    }

    // Centers overlapping coin images horizontally, each shifted by half a coin.
    private fun createCoins(imageNumber: Int, layout: FrameLayout, context: Context) {
        var i = 0
        val imageHeight = layout.height
        // Each extra coin adds half a coin width, e.g. height 100 with 3 coins gives 100 + 2*50 =
        // 200; integer division drops a half pixel for odd heights.
        val imageWidth = imageHeight + ((imageNumber - 1) * imageHeight / 2)
        // Left edge that centers the group, e.g. layout width 400 and group width 200 give 100.
        val xPosition = layout.width / 2 - imageWidth / 2
        // Without this guard the do-while would still add one coin for a count of zero.
        if (imageNumber > 0) {
            do {
                val iv = ImageView(context)
                val lp = FrameLayout.LayoutParams(imageHeight, imageHeight)
                iv.layoutParams = lp
                // Coins sit at 100, 150 and 200 in the example above, so each overlaps the
                // previous by half.
                iv.x = xPosition + i * (imageHeight / 2f)
                iv.setImageResource(R.drawable.ic_coin)
                layout.addView(iv)
                i++
            } while (i < imageNumber)
        }
    }

    val playerScore: String get() {
        return if (status == ChallengeStatusUI.INVITATION_SEND || status == ChallengeStatusUI.NONE) "-" else scorePlayer.toString()
    }

    val opponentScore: String get() {
        return if (status == ChallengeStatusUI.INVITATION_SEND || status == ChallengeStatusUI.NONE) "-" else scoreOpponent.toString()
    }

    /**
     * Uses the same fields as hashCode, which keeps equal instances hashing alike.
     */
    override fun equals(other: Any?) =
        other is ChallengeDetailUI && other.id == id && other.scorePlayer == scorePlayer && other.scoreOpponent == scoreOpponent && status == other.status && isUserWinner == other.isUserWinner

    // Game statuses and deal count are left out of the hash.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + scorePlayer
        result = 31 * result + scoreOpponent
        result = 31 * result + (isUserWinner?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads in writeToParcel's order. A missing enum name string fails on !!, and an unknown name
     * fails in valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        ChallengeStatusUI.valueOf(parcel.readString()!!),
        GameModeUI.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        GameStatusUI.valueOf(parcel.readString()!!),
        GameStatusUI.valueOf(parcel.readString()!!),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(creationDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(status.name)
        // Read back by GameModeUI.createFromParcel at the same position in the parcel constructor.
        mode.writeToParcel(parcel, flags)
        parcel.writeInt(bet)
        parcel.writeInt(gain)
        // Presence flag lets the reader tell a null winner from a stored id.
        if (winner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(winner)
        }
        parcel.writeLong(gamePlayer)
        parcel.writeLong(gameOpponent)
        parcel.writeInt(scorePlayer)
        parcel.writeInt(scoreOpponent)
        if (isUserWinner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserWinner) 1 else 0)
        }
        parcel.writeString(gameStatusPlayer.name)
        parcel.writeString(gameStatusOpponent.name)
        parcel.writeInt(nbDealsToPlay)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeDetailUI> {
        override fun createFromParcel(parcel: Parcel): ChallengeDetailUI {
            return ChallengeDetailUI(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeDetailUI?> {
            return arrayOfNulls(size)
        }
    }
}
