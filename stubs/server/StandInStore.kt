// Stand-in for the Play Store's billing service, set only by a test (the app's own billing library
// answers unpaid here): a BillingClient put in the place of the one BillingServiceImpl builds, for a
// store where the player has paid. It offers every SKU asked for, completes each billing flow with a
// purchase (on the main thread, as the store answers) and consumes purchases; the app's own
// BillingServiceImpl does the rest.
package stubs.server

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.seldalin.funbelote.service.billing.BillingService
import com.seldalin.funbelote.service.billing.BillingServiceImpl
import org.json.JSONObject

class StandInStore private constructor(private val purchases: PurchasesUpdatedListener) : BillingClient() {
    /** The SKUs the player paid for, in order. */
    val paid = mutableListOf<String>()

    companion object {
        const val PRICE = "0,99 €"

        /** Sets the app's billing service to a store where the player pays. */
        fun install(billing: BillingService<SkuDetails>): StandInStore {
            fun field(name: String) = BillingServiceImpl::class.java.getDeclaredField(name).apply { isAccessible = true }
            return StandInStore(field("purchaseUpdateListener").get(billing) as PurchasesUpdatedListener)
                .also { field("billingClient").set(billing, it) }
        }

        private fun ok() = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
    }

    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok())

    override fun isReady() = true

    override fun getConnectionState() = ConnectionState.CONNECTED

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(ok(), params.skusList.map { sku ->
            SkuDetails(JSONObject(mapOf("productId" to sku, "type" to params.skuType, "title" to sku, "description" to sku,
                "price" to PRICE, "price_amount_micros" to 990_000, "price_currency_code" to "EUR")).toString())
        })

    /** The store's purchase screen, the player paying. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.zzj().first().sku // the SkuDetails set on the params (obfuscated getter of billing 4.0.0)
        paid += sku
        val purchase = JSONObject(mapOf("orderId" to "GPA.stand-in-${paid.size}", "packageName" to activity.packageName,
            "productId" to sku, "purchaseTime" to System.currentTimeMillis(), "purchaseState" to 0,
            "purchaseToken" to "stand-in-token-${paid.size}-${System.nanoTime()}", "acknowledged" to false))
        Handler(Looper.getMainLooper()).post {
            purchases.onPurchasesUpdated(ok(), listOf(Purchase(purchase.toString(), "stand-in-signature")))
        }
        return ok()
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(ok(), params.purchaseToken)

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok(), emptyList())

    override fun endConnection() {}

    override fun isFeatureSupported(feature: String): BillingResult = throw UnsupportedOperationException()
    override fun queryPurchases(skuType: String): Purchase.PurchasesResult = throw UnsupportedOperationException()
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        throw UnsupportedOperationException()
    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) =
        throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        throw UnsupportedOperationException()
}
