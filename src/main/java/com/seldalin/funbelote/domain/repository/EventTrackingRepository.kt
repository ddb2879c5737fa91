/*
 * Analytics hooks that fire and forget: every method returns Unit, and none is suspend.
 */
package com.seldalin.funbelote.domain.repository

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.login.LoginType

interface EventTrackingRepository {
    fun trackAccountCreated(loginType: LoginType)
    fun trackLogin(loginType: LoginType)
    fun trackTutorialStarted()
    fun trackTutorialCompleted()
    fun trackPlayerActivated()
    /**
     * Takes the Play Billing SkuDetails directly, while trackPurchase takes the app's own Purchase
     * model.
     */
    fun trackInitiatedCheckout(skuDetails: SkuDetails)
    fun trackPurchase(purchase: Purchase)
    fun trackPlayDeal()
    /**
     * Spent token amounts are passed as Float.
     */
    fun trackSpentTokens(spent: Float)
    fun trackPlayTraining()
    fun trackPlayMultiplayer()
    fun trackPlayChallenge()
    fun trackPlayTournament()
}
