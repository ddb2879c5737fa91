/*
 * Carries one deal to the UI: each seat's cards, both pair scores, dealer, declarer, auctions,
 * contract, tricks, bids and the flipped card. It is made Parcelable by hand. writeToParcel emits
 * the fields in declaration order and createFromParcel reads them back in exactly that order, so
 * the two methods define one format. Any field added, removed or reordered must change identically
 * in both, or every later read is shifted. Nested values are written through their own
 * writeToParcel and read through their CREATOR, with no type tag.
 */
package com.seldalin.funbelote.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Complete deal with all cards and other info
 */
data class DealUI(
    val id: Long,

    // Index of the deal
    val index: Int,

    // Cards of North
    val cardsN: List<CardUI>?,

    // Cards of East
    val cardsE: List<CardUI>?,

    // Cards of South
    val cardsS: List<CardUI>?,

    // Cards of West
    val cardsW: List<CardUI>?,

    // Score of South/North pair
    val scoreSN: Int,

    // Score of East/West pair
    val scoreEW: Int,

    // Dealer
    val dealer: PlayerPositionUI,

    // Declarer (player who needs to play the contract)
    val declarer: PlayerPositionUI?,

    // Auctions of the round
    val auctions: List<AuctionUI>,

    // Contract, null if none
    val contract: ContractUI?,

    // Played tricks
    val tricks: List<TrickUI>,

    // Bids
    val bids: List<BidUI>,

    // Flipped card
    val flippedCard: CardUI?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DealUI> {
        /**
         * Kotlin evaluates named arguments in the order written at the call site, so this argument
         * list must keep the same order as the writes in writeToParcel. For each nullable list the
         * first readInt is the 0/1 presence flag and the second is the size.
         */
        override fun createFromParcel(parcel: Parcel): DealUI {
            // Lists are written as their size followed by the items, without per-item null markers
            return DealUI(
                id = parcel.readLong(),
                index = parcel.readInt(),
                cardsN = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CardUI.CREATOR.createFromParcel(parcel) },
                cardsE = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CardUI.CREATOR.createFromParcel(parcel) },
                cardsS = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CardUI.CREATOR.createFromParcel(parcel) },
                cardsW = if (parcel.readInt() == 0) null else List(parcel.readInt()) { CardUI.CREATOR.createFromParcel(parcel) },
                scoreSN = parcel.readInt(),
                scoreEW = parcel.readInt(),
                dealer = PlayerPositionUI.CREATOR.createFromParcel(parcel),
                declarer = if (parcel.readInt() == 0) null else PlayerPositionUI.CREATOR.createFromParcel(parcel),
                auctions = List(parcel.readInt()) { AuctionUI.CREATOR.createFromParcel(parcel) },
                contract = if (parcel.readInt() == 0) null else ContractUI.CREATOR.createFromParcel(parcel),
                tricks = List(parcel.readInt()) { TrickUI.CREATOR.createFromParcel(parcel) },
                bids = List(parcel.readInt()) { BidUI.CREATOR.createFromParcel(parcel) },
                flippedCard = if (parcel.readInt() == 0) null else CardUI.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<DealUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a null cardsN writes a single 0, an empty hand writes 1 then 0, and a hand of eight
     * cards writes 1, then 8, then eight card records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(index)
        if (cardsN == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(cardsN.size)
            for (card in cardsN) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (cardsE == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(cardsE.size)
            for (card in cardsE) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (cardsS == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(cardsS.size)
            for (card in cardsS) {
                card.writeToParcel(parcel, flags)
            }
        }
        if (cardsW == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(cardsW.size)
            for (card in cardsW) {
                card.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(scoreSN)
        parcel.writeInt(scoreEW)
        // dealer is non-null, so it is written with no presence flag and read back directly.
        dealer.writeToParcel(parcel, flags)
        if (declarer == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            declarer.writeToParcel(parcel, flags)
        }
        // auctions, tricks and bids are non-null lists, so they carry only a size, and an empty
        // list writes just 0.
        parcel.writeInt(auctions.size)
        for (auction in auctions) {
            auction.writeToParcel(parcel, flags)
        }
        if (contract == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            contract.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tricks.size)
        for (trick in tricks) {
            trick.writeToParcel(parcel, flags)
        }
        parcel.writeInt(bids.size)
        for (bid in bids) {
            bid.writeToParcel(parcel, flags)
        }
        // This uses the same 0/1 flag as declarer and contract. createFromParcel reads it last, so
        // anything written after it needs a matching read appended there.
        if (flippedCard == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            flippedCard.writeToParcel(parcel, flags)
        }
    }
}
