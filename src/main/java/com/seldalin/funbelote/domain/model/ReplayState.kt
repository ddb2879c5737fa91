/*
 * A mutable replay cursor made of an action and auction, trick and card indexes, whose defaults
 * are NONE and zero.
 */
package com.seldalin.funbelote.domain.model

data class ReplayState(var action: ReplayStateAction = ReplayStateAction.NONE,
                       var auctionIndex: Int = 0,
                       var trickIndex: Int = 0,
                       var cardIndex: Int = 0) {
    /**
     * Restores the constructor defaults in place, so every holder of this instance sees the
     * cleared state.
     */
    fun reset() {
        action = ReplayStateAction.NONE
        auctionIndex = 0
        trickIndex = 0
        cardIndex = 0
    }
}
