/*
 * Holds one deal's state: four hands (any may be null), the auctions, bids, tricks, contract and
 * flipped card, with helpers that read them. Hands and tricks are mutable lists, so addCards and
 * clearCards change what getCardsWithoutPlayed and numberOfCards report later. Remaining cards are
 * found by removing every card seen in a trick from a copy of the hand. Each side's score is the
 * top bid, counted only when that side holds it and at least one trick exists, plus the values of
 * the tricks its players won.
 */
package com.seldalin.funbelote.domain.model

data class Deal(
    val id: Long,
    val index: Int,
    val cardsN: MutableList<Card>?,
    val cardsE: MutableList<Card>?,
    val cardsS: MutableList<Card>?,
    val cardsW: MutableList<Card>?,
    val scoreSN: Int,
    val scoreEW: Int,
    val dealer: PlayerPosition,
    var declarer: PlayerPosition?,
    val auctions: MutableList<Auction>,
    var contract: Contract?,
    val tricks: MutableList<Trick>,
    val bids: MutableList<Bid>,
    var flippedCard: Card?,
    val finished: Boolean
) {
    /**
     * Starts a fresh deal at index 0 with empty hands, tricks and auctions, no declarer, contract
     * or flipped card, and not finished; only the given bids list is kept.
     */
    constructor(id: Long, dealer: PlayerPosition, bids: MutableList<Bid>, scoreSN: Int, scoreEW: Int) : this(
        id,
        0,
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        scoreSN,
        scoreEW,
        dealer,
        null,
        mutableListOf(),
        null,
        mutableListOf(),
        bids,
        null,
        false
    )

    /**
     * Works on a copy of the player's hand and drops cards found in any trick; with
     * ignoreLastTrick set, the last trick in list order is not searched, so its cards still count
     * as held.
     */
    fun getCardsWithoutPlayed(playerPosition: PlayerPosition, ignoreLastTrick: Boolean): List<Card> {
        val cards: MutableList<Card> = mutableListOf()
        when (playerPosition) {
            PlayerPosition.NORTH -> cards.addAll(this.cardsN.orEmpty())
            PlayerPosition.EAST -> cards.addAll(this.cardsE.orEmpty())
            PlayerPosition.SOUTH -> cards.addAll(this.cardsS.orEmpty())
            PlayerPosition.WEST -> cards.addAll(this.cardsW.orEmpty())
            else -> {}
        }

        val playedCards: MutableList<Card> = mutableListOf()
        cards.forEach { card ->
            card.playerPosition = playerPosition
            if (isCardInPlayedTrick(card, ignoreLastTrick)) {
                playedCards.add(card)
            }
        }

        // Removal happens after the loop so the list is not changed while it is being iterated.
        cards.removeAll(playedCards)
        return cards
    }

    /**
     * Adds to the player's hand the cards it does not already hold.
     */
    fun addCards(playerPosition: PlayerPosition, cardsToAdd: MutableList<Card>) {
        val dealCards: MutableList<Card>? = when (playerPosition) {
            PlayerPosition.NORTH -> cardsN
            PlayerPosition.EAST -> cardsE
            PlayerPosition.SOUTH -> cardsS
            PlayerPosition.WEST -> cardsW
        }
        // If the player's hand is null, nothing is added.
        cardsToAdd.forEach { card ->
            if (dealCards != null && dealCards.contains(card).not()) {
                dealCards.add(card)
            }
        }
    }

    /**
     * Empties each hand in place; a null hand stays null.
     */
    fun clearCards() {
        cardsS?.clear()
        cardsW?.clear()
        cardsE?.clear()
        cardsN?.clear()
    }

    private fun isCardInPlayedTrick(card: Card, ignoreLastTrick: Boolean): Boolean {
        tricks.forEachIndexed { index, trick ->
            if (ignoreLastTrick && index == tricks.size - 1) return false
            if (trick.openingCard == card) return true
            if (trick.card2 == card) return true
            if (trick.card3 == card) return true
            if (trick.card4 == card) return true
        }
        return false
    }

    fun getLastCompletedTrick(): Trick? {
        // Takes the highest-index trick with all four cards set, whatever the list order; a trick
        // in progress is skipped, and null means no trick is full yet.
        tricks.sortedByDescending { it.index }.forEach { trick ->
            if (trick.openingCard != null && trick.card2 != null && trick.card3 != null && trick.card4 != null) return trick
        }
        return null
    }

    /**
     * Total cards across the four hands, with a null hand counted as zero.
     */
    fun numberOfCards(): Int =
        0 + (cardsE ?: emptyList()).size + (cardsW ?: emptyList()).size + (cardsS ?: emptyList()).size + (cardsN
            ?: emptyList()).size

    fun getNSScore(): Int {
        var score = 0
        if (this.tricks.size > 0) {
            // maxByOrNull keeps the first bid with the greatest value; with North 80 and East 90,
            // East's 90 wins and North–South get nothing here.
            val winnerBid = this.bids.maxByOrNull { it.value }
            score += if (winnerBid?.position?.isPlayerNS() == true) winnerBid.value
            else 0
        }
        for (trick in this.tricks) {
            // A trick with a null value adds nothing.
            trick.value?.let {
                if (trick.winner == PlayerPosition.NORTH || trick.winner == PlayerPosition.SOUTH) {
                    score += it
                }
            }
        }
        return score
    }


    fun getEWScore(): Int {
        var score = 0
        if (this.tricks.size > 0) {
            val winnerBid = this.bids.maxByOrNull { it.value }
            score += if (winnerBid?.position?.isPlayerEW() == true) winnerBid.value
            else 0
        }
        for (trick in this.tricks) {
            trick.value?.let {
                if (trick.winner == PlayerPosition.EAST || trick.winner == PlayerPosition.WEST) {
                    score += it
                }
            }
        }
        return score
    }

    /**
     * Walks the auctions in order. A pass is skipped, and a coinche always takes over. A 170 also
     * takes over, even from a coinche. Any other auction takes over only when the current one is
     * not a coinche and has no more points, with null points read as 0. For example, 80, 100,
     * coinche, 110 ends on the coinche.
     */
    fun getHigherAuction(): Auction? {
        var auction: Auction? = null
        this.auctions.forEach {
            if (it.type == AuctionType.PASS) { //pass auction is always ignored
                return@forEach
            }
            if (it.type != AuctionType.COINCHE) { //coinche always becomes the higher auction when present
                if (it.points == 170) { //a 170 points auction is always higher bid
                    auction = it
                    return@forEach
                }
                if (auction == null || (auction?.type != AuctionType.COINCHE && (auction?.points
                        ?: 0) <= (it.points ?: 0))
                ) {
                    auction = it
                }
            } else {
                auction = it
            }
        }
        return auction
    }

    fun getActualTrickCards(): List<Card> {
        // Reads only the last trick in the list, which may still be incomplete; the result is
        // empty when there are no tricks.
        return this.tricks.lastOrNull()?.cardsSortedByPlayedPosition ?: emptyList()
    }
}
