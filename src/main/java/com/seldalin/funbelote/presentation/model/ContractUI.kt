/*
 * Describes a deal contract made of an auction type, an optional auctionCoinched type and optional
 * points, and carries it through a Parcel. Enum values are written by name, and each nullable
 * field is preceded by an int marker: 0 for null and 1 for present. createFromParcel reads them
 * back in that same order.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ContractUI(
    val auctionType: AuctionTypeUI,
    val auctionCoinched: AuctionTypeUI?,
    val points: Int?
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractUI){
            return false
        }

        if (auctionType != other.auctionType) return false
        if (auctionCoinched != other.auctionCoinched) return false
        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        var result = auctionType.hashCode()
        result = 31 * result + (auctionCoinched?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        return result
    }

    /**
     * Example: a set auctionType, a null auctionCoinched and points 80 write the type name, then
     * 0, then 1, then 80.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auctionType.name)
        if(auctionCoinched == null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            parcel.writeString(auctionCoinched.name)
        }
        if(points == null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            parcel.writeInt(points)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContractUI>{
        override fun createFromParcel(source: Parcel): ContractUI {
            // valueOf throws if the stored name matches no AuctionTypeUI constant, so writer and
            // reader must share the same enum names.
            val auctionType = AuctionTypeUI.valueOf(source.readString()!!)
            val auctionCoinchedMarker = source.readInt();
            val auctionCoinched = if(auctionCoinchedMarker == 0){
                null
            }else{
                AuctionTypeUI.valueOf(source.readString()!!)
            }
            val pointsMarker = source.readInt()
            val points = if(pointsMarker == 0){
                null;
            }else{
                source.readInt()
            }
            return ContractUI(auctionType, auctionCoinched, points)
        }

        override fun newArray(size: Int): Array<ContractUI?> {
            return arrayOfNulls(size)
        }

    }
}
