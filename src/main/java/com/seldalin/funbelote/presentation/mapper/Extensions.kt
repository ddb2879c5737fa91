/*
 * Extension functions that convert cards, player positions and auctions between domain and UI
 * models without the caller naming a mapper. Each call builds a new mapper and delegates to it.
 * Only the card-to-UI direction needs extra input: the current contract, which may be null.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Auction
import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.presentation.model.AuctionUI
import com.seldalin.funbelote.presentation.model.CardUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI

// Card
fun Card.toUI(contract: Contract?): CardUI {
    // The contract is passed on unchanged, and CardUIMapper decides how it shapes the CardUI.
    return CardUIMapper().mapFromDomain(this, contract)
}
fun List<Card>.toUIList(contract: Contract?): List<CardUI> {
    // Size and order are kept, every card gets the same contract, and an empty list gives an empty
    // list.
    return map { it.toUI(contract) }
}
fun CardUI.toDomain(): Card {
    return CardUIMapper().mapToDomain(this)
}
fun List<CardUI>.toDomainList(): List<Card> {
    return map { it.toDomain() }
}
// PlayerPosition
fun PlayerPosition.toUI(): PlayerPositionUI {
    return PlayerPositionUIMapper().mapFromDomain(this)
}
fun PlayerPositionUI.toDomain(): PlayerPosition {
    return PlayerPositionUIMapper().mapToDomain(this)
}
// Auction
fun Auction.toUI(): AuctionUI {
    return AuctionUIMapper().mapFromDomain(this)
}
fun AuctionUI.toDomain(): Auction {
    return AuctionUIMapper().mapToDomain(this)
}
