/*
 * Records one deal's optional contract, its id and its score, and carries them through a Parcel.
 * The contract is written inline after a 0/1 presence marker, followed by the id as a long and the
 * score as an int. createFromParcel must read them in exactly that order, because the Parcel
 * stores no field names.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class DealHistoryUI(
    val contract:ContractUI?,
    val id: Long,
    val score: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealHistoryUI){
            return false
        }

        if (contract != other.contract) return false
        if (id != other.id) return false
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contract?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + score
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(contract == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            contract.writeToParcel(parcel,flags)
        }
        parcel.writeLong(id)
        parcel.writeInt(score)
    }

    companion object CREATOR: Parcelable.Creator<DealHistoryUI>{
        override fun createFromParcel(source: Parcel): DealHistoryUI {
            val contractMarker = source.readInt()
            val contract = if(contractMarker == 0){
                null;
            }else{
                // A marker of 1 means the ContractUI fields follow directly, so
                // ContractUI.createFromParcel reads them all before the id is read.
                ContractUI.createFromParcel(source)
            }
            val dealId = source.readLong()
            val score = source.readInt()
            return DealHistoryUI(contract,dealId,score)
        }

        override fun newArray(size: Int): Array<DealHistoryUI?> {
            return arrayOfNulls(size)
        }

    }
}
