/*
 * Models one trick of up to four cards, kept in fixed slots in the order they were played. addCard
 * fills the slots, and isNew, isComplete and cardsNumber report how full the trick is.
 * getWinnerCard ranks the cards against the opening card's suit under a contract.
 * cardsSortedByPlayedPosition walks the seats from the opening player and stamps each card with
 * its seat.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.error.GameError

/**
 * The card slots are mutable, but winner and value are read-only and keep whatever they were
 * constructed with.
 */
data class Trick(
    val index:Int, val openingPlayer: PlayerPosition?, var openingCard: Card?, var card2: Card?, var card3: Card?,
    var card4: Card?, val winner: PlayerPosition?, val value: Int?) {

    constructor(openingPlayer: PlayerPosition?, openingCard: Card): this(0, openingPlayer, openingCard, null, null,
        null, null, null)

    /**
     * Only the opening slot is set; index comes from the caller, while the shorter constructor
     * above fixes it at 0.
     */
    constructor(index: Int, openingPlayer: PlayerPosition?, openingCard: Card): this(index, openingPlayer, openingCard, null, null,
        null, null, null)

    /**
     * Copies the Card references rather than cloning them, so seat writes made on one trick's
     * cards show in the copy too.
     */
    constructor(trick: Trick):this(trick.index, trick.openingPlayer, trick.openingCard, trick.card2, trick.card3,
        trick.card4, trick.winner, trick.value)

    fun isComplete():Boolean {
        return openingCard!=null && card2!=null && card3!=null && card4!=null
    }

    fun isNew():Boolean {
        return openingCard==null && card2==null && card3==null && card4==null
    }

    /**
     * Fills the first empty slot in slot order. A fifth card on a full trick throws
     * GeneralGameError.
     */
    fun addCard(card: Card) {
        if(openingCard==null) openingCard = card
        else {
            if(card2==null) card2 = card
            else {
                if(card3==null) card3 = card
                else {
                    if(card4==null) card4 = card
                    else throw GameError.GeneralGameError("Impossible to add a card in a complete trick")
                }
            }
        }
    }

    /**
     * Counts the non-null slots, giving a value from 0 to 4.
     */
    val cardsNumber: Int
        get() {
            var count = 0
            if(openingCard!=null) count += 1
            if(card2!=null) count +=1
            if(card3!=null) count += 1
            if(card4!=null) count += 1
            return count
        }

    /**
     * Builds a fresh list of the filled slots in slot order, skipping nulls.
     */
    private val allCards: ArrayList<Card>
        get() {
            val cards = ArrayList<Card>()
            if(openingCard!=null) cards.add(openingCard!!)
            if(card2!=null) cards.add(card2!!)
            if(card3!=null) cards.add(card3!!)
            if(card4!=null) cards.add(card4!!)
            return cards
        }

    fun getWinnerCard(contract: Contract): Card? {
        // With no opening card there is no led suit, so no winner can be picked.
        val suit = openingCard?.suit ?: return null
        var card: Card? = null
        for(c in allCards) {
            // Only a strictly greater value replaces the current best, so ties keep the earlier
            // card; values 5, 9, 9, 3 pick card2.
            if(card==null ||
                c.cardComparativeValue(contract, suit) > card.cardComparativeValue(contract, suit)) card = c
        }
        return card
    }

    val cardsSortedByPlayedPosition: List<Card>
        get() {
            val cards = ArrayList<Card>()
            var position = openingPlayer
            // The seat advances once per card. If the opener is X, card2 gets X.getNextPlayer() and
            // card3 gets the seat after that.
            for(i in 0..3) {
                val card = when(i) {
                    0 -> openingCard
                    1 -> card2
                    2 -> card3
                    3 -> card4
                    else -> throw GameError.GeneralGameError()
                }
                // A null opener yields an empty list, and an empty slot is skipped without
                // advancing the seat.
                if(position!=null && card!=null) {
                    // Writes the seat onto the Card object itself, a side effect of reading this
                    // property.
                    card.playerPosition = position
                    cards.add(card)
                    position = position.getNextPlayer()
                }

            }
            return cards
        }

}
