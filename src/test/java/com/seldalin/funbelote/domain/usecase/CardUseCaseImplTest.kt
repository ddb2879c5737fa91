/*
 * Checks CardUseCaseImpl.getPlayableCards for SOUTH under a hearts contract, along with
 * Card.getCardPoints and getSortedCards. trick() makes the first card's position the trick's
 * opener and adds every card in order. playable() compares the results as sets, so the order
 * returned doesn't matter. The shared hand holds two spades, two hearts (the trump) and a club, so
 * one hand can show following suit, overtrumping and free play.
 */
package com.seldalin.funbelote.domain.usecase

import com.seldalin.funbelote.domain.model.AuctionType
import com.seldalin.funbelote.domain.model.Card
import com.seldalin.funbelote.domain.model.CardLevel
import com.seldalin.funbelote.domain.model.CardLevel.ACE
import com.seldalin.funbelote.domain.model.CardLevel.JACK
import com.seldalin.funbelote.domain.model.CardLevel.KING
import com.seldalin.funbelote.domain.model.CardLevel.NINE
import com.seldalin.funbelote.domain.model.CardLevel.SEVEN
import com.seldalin.funbelote.domain.model.CardLevel.TEN
import com.seldalin.funbelote.domain.model.CardSuit
import com.seldalin.funbelote.domain.model.CardSuit.CLUB
import com.seldalin.funbelote.domain.model.CardSuit.DIAMOND
import com.seldalin.funbelote.domain.model.CardSuit.HEART
import com.seldalin.funbelote.domain.model.CardSuit.SPADE
import com.seldalin.funbelote.domain.model.Contract
import com.seldalin.funbelote.domain.model.PlayerPosition
import com.seldalin.funbelote.domain.model.PlayerPosition.EAST
import com.seldalin.funbelote.domain.model.PlayerPosition.NORTH
import com.seldalin.funbelote.domain.model.PlayerPosition.SOUTH
import com.seldalin.funbelote.domain.model.PlayerPosition.WEST
import com.seldalin.funbelote.domain.model.Trick
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playable cards of the user (SOUTH) under Belote's rules, with hearts as trump. */
class CardUseCaseImplTest {
    private val useCase = CardUseCaseImpl()
    private val hearts = Contract(AuctionType.HEART, null, 80)

    /**
     * Position defaults to null for cards in SOUTH's hand; only cards already in a trick carry
     * one, which tells opponent from partner.
     */
    private fun c(level: CardLevel, suit: CardSuit, pos: PlayerPosition? = null) = Card(suit, level, pos)

    private fun trick(vararg cards: Card): Trick {
        // Only the opener's position is given; every other constructor argument is 0 or null here.
        val t = Trick(0, cards.first().playerPosition, null, null, null, null, null, null)
        cards.forEach { t.addCard(it) }
        return t
    }

    private fun playable(trick: Trick?, vararg hand: Card) =
        useCase.getPlayableCards(SOUTH, trick, hearts, hand.toList()).toSet()

    private val hand = arrayOf(c(ACE, SPADE), c(SEVEN, SPADE), c(NINE, HEART), c(SEVEN, HEART), c(KING, CLUB))

    @Test
    fun leadingOrLastCardAllowsAnything() {
        assertEquals(hand.toSet(), playable(null, *hand))
        // A hand of one card leaves that card as the only choice, even though the ten of diamonds
        // neither follows spades nor trumps.
        assertEquals(setOf(c(TEN, DIAMOND)), playable(trick(c(ACE, SPADE, WEST)), c(TEN, DIAMOND)))
    }

    @Test
    fun mustFollowTheOpeningSuit() {
        // West leads spades and SOUTH holds two of them: only those two are allowed, and the
        // hearts and the club are out.
        assertEquals(setOf(c(ACE, SPADE), c(SEVEN, SPADE)), playable(trick(c(TEN, SPADE, WEST)), *hand))
    }

    @Test
    fun trumpLeadMustBeOverTrumpedWhenPossible() {
        // the nine beats the king; the seven doesn't
        assertEquals(setOf(c(NINE, HEART)), playable(trick(c(KING, HEART, WEST)), *hand))
        // nothing beats the jack: any trump
        assertEquals(setOf(c(NINE, HEART), c(SEVEN, HEART)), playable(trick(c(JACK, HEART, WEST)), *hand))
    }

    @Test
    fun withoutTheSuitAgainstAnOpponentMustTrumpAndOverTrump() {
        val noSpades = arrayOf(c(NINE, HEART), c(SEVEN, HEART), c(KING, CLUB))
        // West leads spades and SOUTH has none, so it must trump: either heart, but not the club.
        assertEquals(setOf(c(NINE, HEART), c(SEVEN, HEART)), playable(trick(c(TEN, SPADE, WEST)), *noSpades))
        // an opponent has trumped with the ten: only the nine beats it
        assertEquals(setOf(c(NINE, HEART)),
            playable(trick(c(ACE, SPADE, NORTH), c(TEN, HEART, EAST)).also { it.openingCard!!.playerPosition = NORTH }, *noSpades))
    }

    @Test
    fun partnerWinningAllowsAnyCard() {
        val noSpades = arrayOf(c(NINE, HEART), c(SEVEN, HEART), c(KING, CLUB))
        // NORTH, SOUTH's partner, holds the trick with the ace over EAST's seven, so SOUTH, out of
        // spades, need neither trump nor follow: all three cards are allowed.
        assertEquals(noSpades.toSet(), playable(trick(c(SEVEN, SPADE, EAST), c(ACE, SPADE, NORTH)), *noSpades))
    }

    @Test
    fun cardPointsFollowTheContract() {
        // Under hearts the trump jack scores 20, a jack of another suit 2, and an ace 11.
        assertEquals(listOf(20, 2, 11), listOf(c(JACK, HEART), c(JACK, SPADE), c(ACE, SPADE)).map { it.getCardPoints(hearts) })
        // no trump and all trump count with their own points
        assertEquals(19, c(ACE, SPADE).getCardPoints(Contract(AuctionType.NO_TRUMP, null, 80)))
        assertEquals(13, c(JACK, SPADE).getCardPoints(Contract(AuctionType.ALL_TRUMP, null, 80)))
    }

    @Test
    fun sortingGroupsSuitsWithTheStrongestFirst() {
        val sorted = useCase.getSortedCards(hearts, listOf(c(SEVEN, HEART), c(ACE, SPADE), c(NINE, HEART), c(KING, CLUB), c(JACK, HEART)))
        assertEquals(listOf(c(JACK, HEART), c(NINE, HEART), c(SEVEN, HEART)), sorted.filter { it.suit == HEART })
        // three suits: two black ones apart, around the red one
        assertEquals(listOf(SPADE, HEART, CLUB), sorted.map { it.suit }.distinct().let { if (it.first() == CLUB) it.reversed() else it })
    }
}
