/*
 * A bid: who bid, what type, its value and the cards shown.
 */
package com.seldalin.funbelote.domain.model

data class Bid(val position: PlayerPosition, val type: BidType, val value: Int, val cards: List<Card>)
