/*
 * Handles the interstitial shown between deals. Once the ad loads, it sets the launching flag and
 * shows the ad. When the ad finishes or fails to load, it hides the loading screen, clears that
 * flag and starts the next deal.
 */
package com.seldalin.funbelote.presentation.ui.game

import com.seldalin.funbelote.presentation.AdManager
import com.seldalin.funbelote.presentation.AdManagerListener
import com.seldalin.funbelote.presentation.model.AdRewardType

internal class DealEndAdListener(private val fragment: GameFragment) : AdManagerListener {
    /**
     * On a load failure the loading state is cleared and the next deal starts without the ad.
     */
    override fun errorLoad(err: String) {
        fragment.loadingHandler.hideLoading()
        fragment.mainViewModel.setIsLaunchingAd(false)
        fragment.gameViewModel.startNextDeal()
    }

    override fun loaded() {
        fragment.mainViewModel.setIsLaunchingAd(true)
        AdManager.show(AdRewardType.INTERSTITIAL)
    }

    override fun adFinished(rewarded: Boolean) {
        fragment.loadingHandler.hideLoading()
        fragment.mainViewModel.setIsLaunchingAd(false)
        // Only a finished ad is recorded as the middle ad shown. A failed load is not recorded.
        fragment.gameViewModel.setMiddleAdShown()
        fragment.gameViewModel.startNextDeal()
    }
}
