/*
 * Pairs the player's and the opponent's deal history for one cell, either of which may be absent,
 * with a status for the cell, and carries them through a Parcel. Each history is written inline
 * after a 0/1 presence marker, and the status is written by enum name. createFromParcel reads the
 * fields back in the same order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class DealHistoryCell(
    val playerHistory: DealHistoryUI?,
    val opponentHistory: DealHistoryUI?,
    val status: DealHistoryCellStatus
):Parcelable{
    /**
     * Builds an EMPTY cell with neither history.
     */
    constructor():this(null,null,DealHistoryCellStatus.EMPTY)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealHistoryCell){
            return false
        }

        if (playerHistory != other.playerHistory) return false
        if (opponentHistory != other.opponentHistory) return false
        if (status != other.status) return false

        return true
    }

    /**
     * A null history adds 0, which matches equals treating two null histories as equal.
     */
    override fun hashCode(): Int {
        var result = playerHistory?.hashCode() ?: 0
        result = 31 * result + (opponentHistory?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(playerHistory == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Written inline with no class header, so reading must call
            // DealHistoryUI.createFromParcel directly.
            playerHistory.writeToParcel(parcel,flags)
        }
        if(opponentHistory == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            opponentHistory.writeToParcel(parcel,flags)
        }
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<DealHistoryCell>{
        override fun createFromParcel(source: Parcel): DealHistoryCell {
            val playerHistoryMarker = source.readInt()
            val playerHistory = if(playerHistoryMarker == 0) {
                null
            }else{
                DealHistoryUI.createFromParcel(source)
            }
            val opponentHistoryMarker = source.readInt()
            val opponentHistory = if(opponentHistoryMarker == 0) {
                null
            }else{
                DealHistoryUI.createFromParcel(source)
            }
            // valueOf throws on a name that matches no DealHistoryCellStatus constant.
            val status = DealHistoryCellStatus.valueOf(source.readString()!!)
            return DealHistoryCell(playerHistory,opponentHistory,status)
        }

        override fun newArray(size: Int): Array<DealHistoryCell?> {
            return arrayOfNulls(size)
        }

    }
}
