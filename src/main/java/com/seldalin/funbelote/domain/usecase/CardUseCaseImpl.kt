/*
 * Applies belote card rules to a hand. getPlayableCards narrows the hand to the cards allowed on
 * the current trick, branching on whether the led suit is held; the branch for lacking it consults
 * isPartnerWinner. getSortedCards orders cards within each suit by the contract's ranking. Across
 * suits it uses getOrderedSuit's alternating-colour order when exactly three suits are held. No
 * state is kept between calls.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.AuctionType
import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.CardSuit
import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.Trick
import timber.log.Timber

class CardUseCaseImpl : CardUseCase {
    override fun getPlayableCards(
        userPosition : PlayerPosition,
        currentTrick: Trick?,
        contract: Contract,
        cards: List<Card>
    ): List<Card> {
        // Any card is allowed when leading, once the trick is full, or with a single card left. A
        // trick without an opening card also returns the whole hand.
        if (currentTrick == null || currentTrick.isNew() || currentTrick.isComplete() || cards.size == 1) return cards

        val openingSuit = currentTrick.openingCard?.suit ?: return cards
        val cardsInOpeningSuit = cards.filter { it.suit == openingSuit }
        val winnerCard = currentTrick.getWinnerCard(contract)

        // j'ai la couleur d'attaque
        if (cardsInOpeningSuit.isNotEmpty()) return getPlayableHasOpeningSuit(cardsInOpeningSuit, winnerCard, contract, openingSuit)
        // je n'ai pas la couleur d'attaque
        else return getPlayableDoesNotHaveOpeningSuit(cards, userPosition, currentTrick, winnerCard, contract, openingSuit)
    }

    /**
     * The player must follow the led suit. When that suit is trump they must also beat the current
     * winning card if they can; otherwise any card of the suit is allowed.
     */
    private fun getPlayableHasOpeningSuit(
        cardsInOpeningSuit: List<Card>,
        winnerCard: Card?,
        contract: Contract,
        openingSuit: CardSuit
    ): List<Card> {
        val higherCards = mutableListOf<Card>()
        // All of these cards share the led suit, so checking the first one tells whether the led
        // suit is trump.
        if (cardsInOpeningSuit.first().isTrump(contract)) {
            if (winnerCard != null) {
                val winnerComparativeValue =
                    winnerCard.cardComparativeValue(contract, openingSuit)

                for (card in cardsInOpeningSuit) {
                    val cardComparativeValue =
                        card.cardComparativeValue(contract, openingSuit)
                    if (cardComparativeValue > winnerComparativeValue) {
                        higherCards.add(card)
                    }
                }
            }
            if (higherCards.isEmpty()) {
                return cardsInOpeningSuit.toMutableList()
            }
            return higherCards
        } else {
            return cardsInOpeningSuit
        }
    }

    /**
     * Without the led suit, the player must trump when a non-trump suit was led and the partner is
     * not winning. If they can beat a trump winner, only their higher trumps are returned. The
     * whole hand is playable after a trump lead, while the partner wins, when no card is winning
     * yet, or when the hand holds no trump.
     */
    private fun getPlayableDoesNotHaveOpeningSuit(
        cards: List<Card>,
        userPosition: PlayerPosition,
        currentTrick: Trick,
        winnerCard: Card?,
        contract: Contract,
        openingSuit: CardSuit
    ): List<Card> {
        if (currentTrick.openingCard != null && !currentTrick.openingCard!!.isTrump(contract)) {
            if (!isPartnerWinner(userPosition, winnerCard)) {
                val trumpsCard = mutableListOf<Card>()
                val higherCards = mutableListOf<Card>()

                for (card in cards) {
                    if (winnerCard != null && card.isTrump(contract)) {
                        // A non-trump winner leaves higherCards empty, so every trump is allowed.
                        // A trump winner with no higher trump in hand still forces a lower trump.
                        if (winnerCard.isTrump(contract)) {
                            val winnerComparativeValue =
                                winnerCard.cardComparativeValue(contract, openingSuit)
                            val cardComparativeValue =
                                card.cardComparativeValue(contract, openingSuit)
                            if (cardComparativeValue > winnerComparativeValue) {
                                higherCards.add(card)
                            }
                        }
                        trumpsCard.add(card)
                    }
                }

                if (higherCards.isNotEmpty()) {
                    return higherCards
                } else if (trumpsCard.isNotEmpty()) {
                    return trumpsCard
                }
            }
        }
        return cards
    }

    /**
     * Partners are NORTH/SOUTH and the other pair. For example, user EAST with winner WEST gives
     * true. A winning card with no playerPosition counts as not the partner.
     */
    private fun isPartnerWinner(userPosition: PlayerPosition, winnerCard: Card?): Boolean {
        Timber.d("[CARD] Check if partner is the winner")
        var isPartnerWinner = false
        if(winnerCard?.playerPosition != null){
            isPartnerWinner =
                (userPosition == PlayerPosition.NORTH || userPosition == PlayerPosition.SOUTH)
                        && (winnerCard.playerPosition == PlayerPosition.NORTH
                        || winnerCard.playerPosition == PlayerPosition.SOUTH)

            if (!isPartnerWinner) {
                isPartnerWinner =
                    (userPosition != PlayerPosition.NORTH && userPosition != PlayerPosition.SOUTH)
                            && (winnerCard.playerPosition == PlayerPosition.EAST
                            || winnerCard.playerPosition == PlayerPosition.WEST)
            }
        }else {
            Timber.d("[CARD] There is no winner at this trick for now")
        }
        return isPartnerWinner
    }

    /**
     * Each card needs a non-null level, or the !! throws. Within a suit, cards rank by saPoints
     * under NO_TRUMP, by taPoints under ALL_TRUMP, by trumpIndex for trumps and by index
     * otherwise, and asReversed puts the highest first. Across suits, suits earlier in
     * getOrderedSuit come first; without that order, lower suit.index comes first.
     */
    override fun getSortedCards(contract: Contract?, cards: List<Card>): List<Card> {
        val sortedSuit = getOrderedSuit(cards)
        return cards.sortedWith(Comparator { card1: Card, card2: Card ->
            if (card1.suit == card2.suit) {
                if (contract?.auctionType == AuctionType.NO_TRUMP) {
                    return@Comparator card1.level!!.saPoints - card2.level!!.saPoints
                } else if (contract?.auctionType == AuctionType.ALL_TRUMP) {
                    return@Comparator card1.level!!.taPoints - card2.level!!.taPoints
                } else if (card1.isTrump(contract)) {
                    return@Comparator card1.level!!.trumpIndex - card2.level!!.trumpIndex
                } else {
                    return@Comparator card1.level!!.index - card2.level!!.index
                }
            } else {
                if (sortedSuit != null) {
                    return@Comparator sortedSuit.indexOf(card2.suit) - sortedSuit.indexOf(card1.suit)
                }
                return@Comparator card2.suit.index - card1.suit.index
            }
        }).asReversed()
    }

    /**
     * Returns a suit order only for a hand holding exactly three suits. An empty hand or any other
     * suit count gives null, which leaves getSortedCards on suit.index.
     */
    private fun getOrderedSuit(cards: List<Card>): Set<CardSuit>? {
        if (cards.isEmpty()) {
            return null
        }

        val uniqueSuits: MutableSet<CardSuit> = LinkedHashSet<CardSuit>()
        val orderedSuitsSet: MutableSet<CardSuit> = LinkedHashSet<CardSuit>()


        for (card in cards) {
            uniqueSuits.add(card.suit)
        }

        // Distinct suits present in the hand, as a sorted set
        val uniqueSuitsSorted = uniqueSuits.sortedWith(compareByDescending { it.index }).toSortedSet()

        // This set iterates in CardSuit's natural ordering, which toSortedSet imposes. When two of
        // the three suits are black, a black suit leads; otherwise a red one does.
        if (uniqueSuitsSorted.size == 3) {
            // More black
            if (uniqueSuitsSorted.count { it.isBlack } == 2) {
                orderedSuitsSet.add(uniqueSuitsSorted.first { it.isBlack })
            } else {
                // More red
                orderedSuitsSet.add(uniqueSuitsSorted.first { !it.isBlack })
            }

            // add 2 other color with different color
            while (orderedSuitsSet.size != 3) {
                // Each pass adds any unused suit whose colour differs from the last one added.
                // With two black suits and hearts, this yields a black suit, then hearts, then the
                // other black suit.
                for (suit in uniqueSuitsSorted) {
                    if (!orderedSuitsSet.contains(suit) && orderedSuitsSet.last().isBlack != suit.isBlack) {
                        orderedSuitsSet.add(suit)
                    }
                }
            }
        } else return null

        return orderedSuitsSet
    }
}
