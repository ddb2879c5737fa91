/*
 * Enumerates the calls possible in an auction, including the non-suit calls pass, coinche and
 * surcoinche. Only the suit and trump calls map to a drawable and a color.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.R
import timber.log.Timber

enum class AuctionTypeUI {
    SPADE, HEART, DIAMOND, CLUB, ALL_TRUMP, NO_TRUMP, PASS, COINCHE, SURCOINCHE;

    /**
     * True only for the six suit or trump calls, which are the ones auctionResource and
     * colorResource can resolve.
     */
    fun canShowAuction(): Boolean {
        return this != PASS && this != COINCHE && this != SURCOINCHE
    }

    val auctionResource: Int get() {
        return when (this) {
            SPADE -> R.drawable.ic_suit_spade
            HEART -> R.drawable.ic_suit_heart
            DIAMOND -> R.drawable.ic_suit_diamond
            CLUB -> R.drawable.ic_suit_club
            NO_TRUMP -> R.drawable.ic_suit_sa
            ALL_TRUMP -> R.drawable.ic_suit_ta
            else -> {
                Timber.e("Impossible to get auction resources for $this")
                0
            }
        }
    }

    val colorResource: Int get() {
        return when (this) {
            SPADE, CLUB, NO_TRUMP, ALL_TRUMP -> R.color.blue800
            HEART, DIAMOND -> R.color.red500
            else -> {
                Timber.e("Impossible to get auction color for $this")
                0
            }
        }
    }
}
