/*
 * Describes one deal: per-seat card lists, scoreSN and scoreEW, dealer, auctions, bids, tricks,
 * contract and a finished flag.
 */
package com.seldalin.funbelote.data.model

data class DealDTO(
    val id: Long,
    val index: Int,
    val creationDate: Long,
    val cardsN: List<String>?,
    val cardsE: List<String>?,
    val cardsS: List<String>?,
    val cardsW: List<String>?,
    val scoreSN: Int,
    val scoreEW: Int,
    val dealer: String,
    val declarer: String?,
    val auctions: List<String>,
    val contract: String?,
    val tricks: List<TrickDTO>,
    val bids: List<BidDTO>,
    val flippedCard: String?,
    val finished: Boolean
)
