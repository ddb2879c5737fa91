/*
 * Kinds of bid a player can announce alongside the card combination.
 */
package com.seldalin.funbelote.domain.model

/**
 * Annonces
 */

enum class BidType {
    BELOTE, REBELOTE, CARRE, CENT, CINQUANTE, TIERCE
}
