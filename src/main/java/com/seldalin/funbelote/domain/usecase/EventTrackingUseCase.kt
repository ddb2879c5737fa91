/*
 * Declares the analytics events the app reports: logins and sign-ups by login type, purchases,
 * spent tokens, checkout starts, play in each game mode, and tutorial start and completion.
 */
package com.seldalin.funbelote.domain.usecase

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.login.LoginType

interface EventTrackingUseCase {

    fun trackLogin(loginType: LoginType)

    fun trackAccountCreated(loginType: LoginType)

    fun trackPurchase(purchase: Purchase)

    fun trackSpentTokens(spent: Float)

    fun trackInitiatedCheckout(skuDetails: SkuDetails)

    fun trackPlayDeal()

    fun trackPlayMultiplayer()

    fun trackPlayTraining()

    fun trackPlayChallenge()

    fun trackPlayTournament()

    fun trackTutorialStarted()

    fun trackTutorialCompleted()
}
