/*
 * Pairs each bid type with the text shown for it.
 */
package com.seldalin.funbelote.presentation.model

enum class BidTypeUI(val text: String) {
    BELOTE("Belote"),
    REBELOTE("Rebelote"),
    CARRE("Carre"),
    CENT("Cent"),
    CINQUANTE("Cinquante"),
    TIERCE("Tierce")
}
