/*
 * Playing card that ranks itself in tricks and counts its points for a given contract, using
 * CardLevel's columns chosen by the contract's auction type.
 */
package com.seldalin.funbelote.domain.model

/**
 * Card
 */

data class Card(val suit: CardSuit, val level: CardLevel, var playerPosition: PlayerPosition? = null) {
    fun isUserCard(userPosition: PlayerPosition) = this.playerPosition == userPosition

    fun isTrump(contract: Contract?): Boolean {
        return when (contract?.auctionType) {
            // Matches by enum name, so a suit is trump when its name equals the auction type's
            // name; a null contract gives false.
            AuctionType.SPADE, AuctionType.HEART, AuctionType.CLUB, AuctionType.DIAMOND -> (this.suit.name.uppercase() == contract.auctionType?.name)
            AuctionType.ALL_TRUMP -> true
            else -> false
        }
    }

    /**
     * Higher value wins: trump adds 100 and the requested suit adds 50, so a trump seven (100)
     * beats a led ace (57).
     */
    fun cardComparativeValue(contract: Contract, requestedSuit: CardSuit?): Int {
        when (contract.auctionType) {
            // no card is favorites
            AuctionType.NO_TRUMP -> return if (suit == requestedSuit) this.level.index + 50 else this.level.index
            // all cards are favorites
            AuctionType.ALL_TRUMP -> return if (suit == requestedSuit) this.level.trumpIndex + 50 else this.level.trumpIndex
            else -> {}
        }
        if (isTrump(contract)) {
            return this.level.trumpIndex + 100
        }
        // Is the same suit as the demand one
        return if (suit == requestedSuit) this.level.index + 50 else this.level.index
    }

    /**
     * ALL_TRUMP and NO_TRUMP score every card with their own values (taPoints, saPoints), so a nine
     * counts 9 and an ace 19. A null contract counts plain points.
     */
    fun getCardPoints(contract: Contract?): Int {
        // In a suit contract a trump jack counts 20 and an off-suit jack counts 2; in ALL_TRUMP
        // the values come from taPoints (jack 13, ace 6).
        return when (contract?.auctionType) {
            AuctionType.SPADE -> if (suit == CardSuit.SPADE) this.level.trumpPoints else this.level.points
            AuctionType.HEART -> if (suit == CardSuit.HEART) this.level.trumpPoints else this.level.points
            AuctionType.CLUB -> if (suit == CardSuit.CLUB) this.level.trumpPoints else this.level.points
            AuctionType.DIAMOND -> if (suit == CardSuit.DIAMOND) this.level.trumpPoints else this.level.points
            AuctionType.ALL_TRUMP -> this.level.taPoints
            AuctionType.NO_TRUMP -> this.level.saPoints
            else -> (this.level.points)
        }
    }

    /**
     * Only level and suit count, so the same card held at another position is still equal;
     * hashCode below hashes the same pair.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Card) {
            return ("" + other.level + other.suit == "" + this.level + this.suit)
        }
        return false
    }

    override fun hashCode(): Int = ("" + this.level + this.suit).hashCode()
}
