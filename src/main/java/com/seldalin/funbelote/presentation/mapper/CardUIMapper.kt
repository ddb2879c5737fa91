/*
 * Converts a card between domain and UI forms, delegating suit, level and seat to their own
 * mappers; going to the UI it also takes the contract so the card's point value can be shown.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.presentation.model.CardUI

class CardUIMapper {

    fun mapFromDomain(domain: Card, contract: Contract?): CardUI {
        return CardUI(
            suit = CardSuitUIMapper().mapFromDomain(domain.suit),
            level = CardLevelUIMapper().mapFromDomain(domain.level),
            playerPosition = domain.playerPosition?.let {
                PlayerPositionUIMapper().mapFromDomain(it)
            },
            cardValue = domain.getCardPoints(contract),
        )
    }

    /**
     * cardValue is not read back: the domain Card is rebuilt from suit, level and seat only.
     */
    fun mapToDomain(view: CardUI): Card {
        return Card(
            suit = CardSuitUIMapper().mapToDomain(view.suit),
            level = CardLevelUIMapper().mapToDomain(view.level),
            playerPosition = view.playerPosition?.let {
                PlayerPositionUIMapper().mapToDomain(it)
            },
        )
    }
}
