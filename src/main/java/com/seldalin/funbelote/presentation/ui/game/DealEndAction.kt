/*
 * Decides what follows the end of a deal. A finished game moves on to the next event. An
 * unfinished deal in other game types either loads an interstitial first or starts the next deal.
 * An unfinished challenge or tournament game closes.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.model.AdRewardType
import com.seldalin.funbelote.presentation.model.EventDealEndUI
import com.seldalin.funbelote.presentation.model.GameTypeUI

internal class DealEndAction(
    private val gameType: GameTypeUI,
    private val eventDealEnd: EventDealEndUI,
    private val fragment: GameFragment
) : () -> Unit {
    override fun invoke() {
        // Challenge and tournament games close after each unfinished deal
        if (((gameType != GameTypeUI.CHALLENGE) && (gameType != GameTypeUI.TOURNAMENT)) || eventDealEnd.gameFinished) {
            if (!eventDealEnd.gameFinished) {
                // On the ad path, DealEndAdListener calls startNextDeal once the ad finishes or
                // fails to load.
                if (fragment.gameViewModel.hasToShowMiddleAd()) {
                    fragment.loadingHandler.showFullscreenLoading()
                    AdManager.setListener(DealEndAdListener(fragment))
                    AdManager.load(AdRewardType.INTERSTITIAL)
                } else {
                    fragment.gameViewModel.startNextDeal()
                }
            } else fragment.processNextEvent()
            // The total score is added on every path except the closing one.
            fragment.decorationManager.addTotalScore(eventDealEnd.scoreSN, eventDealEnd.scoreEW)
        } else {
            fragment.closeGame(false)
        }
    }
}
