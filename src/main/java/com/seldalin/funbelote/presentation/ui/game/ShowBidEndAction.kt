/*
 * Finishes showing one bid by adding its value to the deal score for the bidder's position, then
 * runs the completion callback.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.isTablet
import com.seldalin.funbelote.presentation.model.BidUI
import com.seldalin.funbelote.presentation.model.BoardPosition

internal class ShowBidEndAction(
    private val boardPosition: BoardPosition,
    private val fragment: GameFragment,
    private val bid: BidUI,
    private val onCompleted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only on tablets, and only for the top position, the player's view is shown before the
        // score is added.
        if ((boardPosition == BoardPosition.TOP) && fragment.requireContext()
                .isTablet()
        ) fragment.decorationManager.showPlayer(boardPosition)
        fragment.decorationManager.addDealScore(bid.value, bid.position)
        onCompleted.invoke()
    }
}
