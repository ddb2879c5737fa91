/*
 * Declares how a hand of cards is ordered under an optional contract and which of its cards may be
 * played on the current trick.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.Trick

interface CardUseCase {
    fun getSortedCards(contract: Contract?, cards: List<Card>): List<Card>

    /** Retourne les carte jouable dans ces conditions  */
    fun getPlayableCards(userPosition : PlayerPosition, currentTrick: Trick?, contract: Contract, cards: List<Card>): List<Card>
}
