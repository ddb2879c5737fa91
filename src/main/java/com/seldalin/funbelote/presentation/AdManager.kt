/*
 * Wraps the AppLovin MAX rewarded and interstitial ads behind a single AdManagerListener. init
 * must run before load or show, because it creates both lateinit ads and starts loading each one.
 * Every load call installs a new SDK listener on its ad. That listener forwards readiness, load
 * and display failures, and the end of the ad. A rewarded ad reports adFinished(true) when the
 * user is rewarded, while an interstitial reports adFinished(false) when it is hidden. destroy
 * releases only the ads that were created.
 */
package com.seldalin.funbelote.presentation

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.seldalin.funbelote.presentation.model.AdPlacement
import com.seldalin.funbelote.presentation.model.AdRewardType

object AdManager {

    /**
     * Only one listener is kept, and a later setListener replaces it. Until it is set, every
     * listener?. call drops its event.
     */
    private var listener: AdManagerListener? = null

    /**
     * Both ads are assigned in init. Calling show or load before init reads an uninitialized
     * lateinit and throws UninitializedPropertyAccessException.
     */
    private lateinit var rewardedAd: MaxRewardedAd
    private lateinit var interstitialAd: MaxInterstitialAd

    fun setListener(listener: AdManagerListener) {
        this.listener = listener
    }

    fun init(activity: Activity) {
        rewardedAd = MaxRewardedAd.getInstance(AdPlacement.VIDEO_REWARD.unitId, activity)
        interstitialAd = MaxInterstitialAd(AdPlacement.INTERSTITIAL.unitId, activity)

        load(AdRewardType.VIDEO_REWARD)
        load(AdRewardType.INTERSTITIAL)
    }

    /**
     * Other AdRewardType values fall to else, do nothing and return Unit.
     */
    fun load(adRewardType: AdRewardType) = when(adRewardType) {
        AdRewardType.VIDEO_REWARD -> loadRewardVideo()
        AdRewardType.INTERSTITIAL -> loadInterstitial()
        else -> {
            // No ad to load
        }
    }

    /**
     * The unit id is passed as the placement name of each show. Other types show nothing.
     */
    fun show(adRewardType: AdRewardType) = when(adRewardType) {
        AdRewardType.VIDEO_REWARD -> rewardedAd.showAd(AdPlacement.VIDEO_REWARD.unitId)
        AdRewardType.INTERSTITIAL -> interstitialAd.showAd(AdPlacement.INTERSTITIAL.unitId)
        else -> {
            // No ad to show
        }
    }

    private fun loadInterstitial() {
        // An interstitial that is already ready is not requested again, and loaded() is called at
        // once, so the caller gets the same callback either way.
        if (!interstitialAd.isReady) {
            interstitialAd.loadAd()
        } else {
            listener?.loaded()
        }
        // The SDK listener is replaced on every call, and each replacement reports to the current
        // listener field.
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // A load callback on an ad that still reports not ready is turned into errorLoad.
                if (interstitialAd.isReady) {
                    listener?.loaded()
                } else {
                    listener?.errorLoad("Ad is not ready")
                }
            }

            // Closing an interstitial counts as finished with no reward.
            override fun onAdHidden(ad: MaxAd?) {
                listener?.adFinished(false)
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // If error is null, error?.message is null and toString() yields the text "null".
                listener?.errorLoad(error?.message.toString())
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                // Display failures also go through errorLoad, so the caller cannot tell them apart
                // from load failures by the callback alone.
                listener?.errorLoad(error?.message.toString())
            }

            override fun onAdDisplayed(ad: MaxAd?) {}

            override fun onAdClicked(ad: MaxAd?) {}
        })
    }

    private fun loadRewardVideo() {
        // Unlike the interstitial, a new load is always requested, whatever the readiness.
        rewardedAd.loadAd()
        rewardedAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                if (rewardedAd.isReady) {
                    listener?.loaded()
                } else {
                    listener?.errorLoad("Ad not ready")
                }
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                listener?.errorLoad(error?.message.toString())
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                listener?.errorLoad(error?.message.toString())
            }

            override fun onAdDisplayed(ad: MaxAd?) {}

            // Closing a rewarded ad sends nothing, so adFinished(true) comes only from
            // onUserRewarded.
            override fun onAdHidden(ad: MaxAd?) {}

            override fun onAdClicked(ad: MaxAd?) {}

            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                listener?.adFinished(true)
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {}

            override fun onRewardedVideoCompleted(ad: MaxAd?) {}
        })
    }

    fun destroy() {
        // The isInitialized checks let destroy run safely even when init never ran.
        if (::rewardedAd.isInitialized) {
            rewardedAd.destroy()
        }
        if (::interstitialAd.isInitialized) {
            interstitialAd.destroy()
        }
    }
}
