/*
 * Converts a full deal between domain and UI by delegating each part to its own mapper: the four
 * hands, scores, dealer, declarer, auctions, contract, tricks, bids and flipped card. Going to the
 * UI, the deal's contract is handed to the card conversions. Coming back, lists are made mutable
 * for the domain Deal.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Deal
import com.seldalin.funbelote.presentation.model.DealUI

class DealUIMapper : MapperUI<Deal, DealUI> {
    /**
     * Each of cardsN, cardsE, cardsS and cardsW may be null, and then it stays null. Otherwise
     * toUIList receives domain.contract, which can itself be null, and the flipped card gets the
     * same contract.
     */
    override fun mapFromDomain(domain: Deal): DealUI {
        return DealUI(
            id = domain.id,
            index = domain.index,
            cardsN = domain.cardsN?.toUIList(domain.contract),
            cardsE = domain.cardsE?.toUIList(domain.contract),
            cardsS = domain.cardsS?.toUIList(domain.contract),
            cardsW = domain.cardsW?.toUIList(domain.contract),
            scoreSN = domain.scoreSN,
            scoreEW = domain.scoreEW,
            dealer = PlayerPositionUIMapper().mapFromDomain(domain.dealer),
            declarer = domain.declarer?.let { PlayerPositionUIMapper().mapFromDomain(it) },
            auctions = domain.auctions.map { AuctionUIMapper().mapFromDomain(it) },
            contract = domain.contract?.let { ContractUIMapper().mapFromDomain(it) },
            tricks = domain.tricks.map { TrickUIMapper().mapFromDomain(it) },
            bids = domain.bids.map { BidUIMapper().mapFromDomain(it) },
            flippedCard = domain.flippedCard?.let { CardUIMapper().mapFromDomain(it, domain.contract) },
        )
    }

    /**
     * finished is always set to false here, whatever the view holds. Auctions, tricks, bids and
     * hands are copied into new mutable lists, so the domain can change them without touching the
     * view's lists.
     */
    override fun mapToDomain(view: DealUI): Deal {
        return Deal(
            id = view.id,
            index = view.index,
            cardsN = view.cardsN?.toDomainList()?.toMutableList(),
            cardsE = view.cardsE?.toDomainList()?.toMutableList(),
            cardsS = view.cardsS?.toDomainList()?.toMutableList(),
            cardsW = view.cardsW?.toDomainList()?.toMutableList(),
            scoreSN = view.scoreSN,
            scoreEW = view.scoreEW,
            dealer = PlayerPositionUIMapper().mapToDomain(view.dealer),
            declarer = view.declarer?.let { PlayerPositionUIMapper().mapToDomain(it) },
            auctions = view.auctions.map { AuctionUIMapper().mapToDomain(it) }.toMutableList(),
            contract = view.contract?.let { ContractUIMapper().mapToDomain(it) },
            tricks = view.tricks.map { TrickUIMapper().mapToDomain(it) }.toMutableList(),
            bids = view.bids.map { BidUIMapper().mapToDomain(it) }.toMutableList(),
            flippedCard = view.flippedCard?.let { CardUIMapper().mapToDomain(it) },
            finished = false,
        )
    }
}
