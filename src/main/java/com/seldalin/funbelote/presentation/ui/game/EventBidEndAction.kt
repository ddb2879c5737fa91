/*
 * Walks a bid list one bid per call. Each call hands the next bid and index to eventBidEnd, and
 * after the last bid the next event is processed.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.presentation.model.BidUI

private class EventBidEndAction(
    private val index: Int,
    private val bids: List<BidUI>,
    private val fragment: GameFragment
) : () -> Unit {
    override fun invoke() {
        if (index == bids.lastIndex) fragment.processNextEvent()
        else fragment.eventBidEnd(bids, bids[index + 1], index + 1)
    }
}
