/*
 * The four suits, each with a short code, an index and a colour flag.
 */
package com.seldalin.funbelote.domain.model

/**
 * CardSuit
 */

enum class CardSuit(val value: String, val index: Int, val isBlack: Boolean) {
    SPADE("s", 0, true),
    HEART("h", 1, false),
    CLUB("c", 2, true),
    DIAMOND("d", 3, false)
}
