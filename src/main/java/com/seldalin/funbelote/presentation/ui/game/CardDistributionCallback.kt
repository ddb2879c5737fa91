/*
 * Runs after each player's cards are dealt but acts only for the last player in the rotation.
 * There it either records and shows the flipped card before completing, or completes at once.
 * Earlier players' callbacks do nothing.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.presentation.model.EventDistributeUI
import com.seldalin.funbelote.presentation.model.PlayerPositionUI

internal class CardDistributionCallback(
    private val index: Int,
    private val playersRotation: List<PlayerPositionUI>,
    private val eventDistribute: EventDistributeUI,
    private val fragment: GameFragment,
    private val onCompleted: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // With a rotation of 4 players, only the callback built with index 3 passes this check, so
        // onCompleted runs once per distribution.
        if (index == playersRotation.size - 1) {
            // The flipped card is stored in the view model first, and onCompleted goes to
            // addFlippedCardView instead of being called here.
            if ((eventDistribute.flippedCard != null) && fragment.gameViewModel.isGameStarted()) {
                fragment.gameViewModel.setFlippedCard(eventDistribute.flippedCard!!)
                fragment.boardManager.addFlippedCardView(
                    eventDistribute.flippedCard!!,
                    true,
                    onCompleted
                )
            } else {
                onCompleted.invoke()
            }
        }
    }
}
