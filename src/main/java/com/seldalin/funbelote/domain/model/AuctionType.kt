/*
 * Bid kinds: four suits, all-trump, no-trump, pass, coinche and surcoinche.
 */
package com.seldalin.funbelote.domain.model

enum class AuctionType {
    SPADE,
    HEART,
    DIAMOND,
    CLUB,
    ALL_TRUMP,
    NO_TRUMP,
    PASS,
    COINCHE,
    SURCOINCHE
}
