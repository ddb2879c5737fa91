/*
 * Forwards each tracking call unchanged to the tracking repository, except for deal play. Deal
 * play also keeps a running deal count in the account repository and sends a player-activated
 * event when that count reaches 20.
 */
package com.seldalin.funbelote.domain.usecase

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.AccountRepository
import com.seldalin.funbelote.domain.repository.EventTrackingRepository

class EventTrackingUseCaseImpl(
    private val eventTrackingRepository: EventTrackingRepository,
    private val accountRepository: AccountRepository
) : EventTrackingUseCase {

    override fun trackLogin(loginType: LoginType) {
        eventTrackingRepository.trackLogin(loginType)
    }

    override fun trackAccountCreated(loginType: LoginType) {
        eventTrackingRepository.trackAccountCreated(loginType)
    }


    override fun trackPurchase(purchase: Purchase) {
        eventTrackingRepository.trackPurchase(purchase)
    }

    override fun trackSpentTokens(spent: Float) {
        eventTrackingRepository.trackSpentTokens(spent)
    }

    override fun trackInitiatedCheckout(skuDetails: SkuDetails) {
        eventTrackingRepository.trackInitiatedCheckout(skuDetails)
    }

    override fun trackPlayDeal() {
        eventTrackingRepository.trackPlayDeal()
        // Reads the stored count and adds one for this deal; a stored 19 gives 20, which triggers
        // the activation event below.
        val dealPlayed = accountRepository.getDealPlayed() + 1
        // The player counts as activated once the 20th deal is played
        if (dealPlayed == 20) {
            eventTrackingRepository.trackPlayerActivated()
        }
        // The new count is saved after the check, so the comparison uses this deal's number.
        // Because the test is exact equality, counts of 21 or more never send activation again.
        accountRepository.setDealPlayed(dealPlayed)
    }

    override fun trackPlayMultiplayer() {
        eventTrackingRepository.trackPlayMultiplayer()
    }

    override fun trackPlayTraining() {
        eventTrackingRepository.trackPlayTraining()
    }

    override fun trackPlayChallenge() {
        eventTrackingRepository.trackPlayChallenge()
    }

    override fun trackPlayTournament() {
        eventTrackingRepository.trackPlayTournament()
    }

    override fun trackTutorialStarted() {
        eventTrackingRepository.trackTutorialStarted()
    }

    override fun trackTutorialCompleted() {
        eventTrackingRepository.trackTutorialCompleted()
    }
}
