/*
 * Reports app events to AppsFlyer through the shared AppsFlyerLib singleton, and each
 * EventTrackingRepository override maps to one fixed event name. Login and registration events
 * carry the login type's trackingName. Purchase and checkout events carry a value derived from the
 * SKU's micro-unit price, together with its currency code. Game-mode, tutorial and activation
 * events carry no values. The only state held is the context, which is passed to every logEvent
 * call.
 */
package com.seldalin.funbelote.data.repository

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AppsFlyerLib
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.login.LoginType
import com.seldalin.funbelote.domain.repository.EventTrackingRepository

class EventTrackingRepositoryAppsFlyer(private val applicationContext: Context) : EventTrackingRepository {

    override fun trackLogin(loginType: LoginType) {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_login", mapOf("af_login_method" to loginType.trackingName))
    }

    override fun trackAccountCreated(loginType: LoginType) {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_complete_registration", mapOf("af_registration_method" to loginType.trackingName))
    }

    override fun trackPurchase(purchase: Purchase) {
        // priceAmountMicros counts millionths of the currency unit, so dividing by 1_000_000 gives
        // the price, which is then scaled by 0.7 and 0.8 (0.56 overall). For example, 4_990_000
        // micros gives 4.99 and then about 2.794. The Float is multiplied by Double literals, so
        // the map holds a Double.
        val margeEuro = (purchase.skuDetails.priceAmountMicros.toFloat()/1_000_000*0.7*0.8)
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_purchase", mapOf("af_revenue" to margeEuro, "af_currency" to purchase.skuDetails.priceCurrencyCode, "af_content_type" to "purchase"))
    }

    override fun trackSpentTokens(spent: Float) {
        // The spent amount is sent unchanged, with no micro-unit or margin scaling.
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_spent_tokens", mapOf("af_currency_spent" to (spent)))
    }

    override fun trackInitiatedCheckout(skuDetails: SkuDetails) {
        // This uses the same formula as trackPurchase, but the value is sent under af_price when
        // checkout starts rather than under af_revenue.
        val margeEuro = (skuDetails.priceAmountMicros.toFloat()/1_000_000*0.7*0.8)
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_initiated_checkout", mapOf("af_price" to margeEuro, "af_currency" to skuDetails.priceCurrencyCode, "af_content_type" to "purchase"))

    }

    override fun trackPlayDeal() {
        // A null values map is passed, so this event and the ones below carry only their name.
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_play_deal", null)
    }

    override fun trackPlayMultiplayer() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_play_multiplayer", null)
    }

    override fun trackPlayTraining() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_play_initiation", null)
    }

    override fun trackPlayChallenge() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_play_challenge", null)
    }

    override fun trackPlayTournament() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_play_tournament", null)
    }

    override fun trackTutorialStarted() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_start_trial", null)
    }

    override fun trackTutorialCompleted() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_tutorial_completion", null)
    }

    override fun trackPlayerActivated() {
        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_player_activated", null)
    }
}
