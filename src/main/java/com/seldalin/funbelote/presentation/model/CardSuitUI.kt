/*
 * Lists the card suits, each with the letter appended to an asset filename and, through
 * suitResource, a drawable icon.
 */
package com.seldalin.funbelote.presentation.model

import com.seldalin.funbelote.R

enum class CardSuitUI(val pathToAsset: String) {
    SPADE("s"),
    HEART("h"),
    DIAMOND("d"),
    CLUB("c");
    val suitResource get() =  when(this) {
        SPADE -> R.drawable.ic_suit_spade
        HEART -> R.drawable.ic_suit_heart
        DIAMOND -> R.drawable.ic_suit_diamond
        CLUB -> R.drawable.ic_suit_club
    }
}
