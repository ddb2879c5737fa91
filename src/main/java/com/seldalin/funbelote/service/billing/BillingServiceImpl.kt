/*
 * Wraps the Play Billing client for one-time in-app products, turning its callbacks into
 * suspending calls and a flow. Purchases from the purchase listener or from queryPastPurchase go
 * into one channel, which subscribeToPurchase exposes so a collector can hand them to
 * consumePurchase. The activity and listener set by initBillingActivity are shared state: launch
 * needs the activity, and listener callbacks are skipped once it is removed.
 */
package com.seldalin.funbelote.service.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.consumeAsFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class BillingServiceImpl(context: Context) : BillingService<SkuDetails> {

  private lateinit var activity: Activity
  private var listener: BillingServiceResult? = null

  /**
   * Handles the outcome of a launched purchase flow. OK forwards each purchase to the channel, and
   * an already-owned item triggers a re-query so the owned purchase is emitted again. Other codes
   * report a cancel or an error.
   */
  private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->

    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.OK -> {
        purchases?.forEach {
          // sendBlocking on this unbuffered channel waits until a collector of subscribeToPurchase
          // takes the purchase.
          purchaseVerifyChannel.sendBlocking(it)
        }
      }

      BillingClient.BillingResponseCode.USER_CANCELED -> {
        Timber.d("User canceled buying flow")
        listener?.onCanceled()
      }

      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
        queryPastPurchase()
      }

      else -> {
        Timber.e("[BILLING] Buying flow error => ${billingResult.responseCode}, ${billingResult.debugMessage}")
        listener?.onError()
      }
    }
  }

  private var billingClient: BillingClient = BillingClient.newBuilder(context)
    .setListener(purchaseUpdateListener)
    .enablePendingPurchases()
    .build()

  /**
   * Declared after the listener that uses it; the lambda reads it only when invoked, after
   * construction.
   */
  private val purchaseVerifyChannel = Channel<Purchase>()

  override fun initBillingActivity(activity: Activity, listener: BillingServiceResult) {
    this.activity = activity
    this.listener = listener
  }

  override suspend fun startConnection(): Boolean {
    return suspendCoroutine { continuation ->
      var isResumed = false
      billingClient.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
          // isResumed ignores a second onBillingSetupFinished, since resuming the continuation
          // twice throws; a failed setup returns false rather than throwing.
          if (!isResumed) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
              continuation.resume(true)
            } else {
              continuation.resume(false)
            }
            isResumed = true
          }
        }

        override fun onBillingServiceDisconnected() {
          Timber.w("Billing service disconnected")
        }
      })
    }
  }

  override suspend fun getBillingProduct(params: List<String>): List<SkuDetails> {

    return withContext(Dispatchers.IO) {
      val skuDetailsParams = SkuDetailsParams.newBuilder()
        .setSkusList(params)
        .setType(BillingClient.SkuType.INAPP).build()

      // A non-OK response is only logged, and a missing list yields an empty result, so callers
      // cannot tell an error from no products.
      val skuResult = billingClient.querySkuDetails(skuDetailsParams)

      Timber.d("Sku result => ${skuResult.billingResult.responseCode} => ${skuResult.billingResult.debugMessage}")

      skuResult.skuDetailsList ?: emptyList()
    }
  }

  override fun launch(billingProduct: SkuDetails): Boolean {
    val flowParams =
      BillingFlowParams.newBuilder().setSkuDetails(billingProduct).build()
    // Requires initBillingActivity first, otherwise the lateinit activity throws
    // UninitializedPropertyAccessException.
    val result = billingClient.launchBillingFlow(activity, flowParams).responseCode

    return if (result == BillingClient.BillingResponseCode.OK) {
      true
    } else {
      Timber.e("[BILLING] Impossible to launch billing flow. Error => $result")
      false
    }
  }

  override suspend fun consumePurchase(purchase: com.seldalin.funbelote.domain.model.Purchase): Boolean {
    val consumeParams =
      ConsumeParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()

    // Consumption runs on IO, then the result is handled on Main so listener callbacks run on the
    // main thread.
    val consumeResult = withContext(Dispatchers.IO) {
      billingClient.consumePurchase(consumeParams)
    }

    return withContext(Dispatchers.Main) {
      if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        listener?.onPurchased(purchase)
        true
      } else {
        Timber.e("[BILLING] Impossible to consume product => ${consumeResult.billingResult.responseCode}")
        listener?.onError()
        false
      }
    }
  }

  override fun queryPastPurchase() {
    // The response code is ignored; every returned purchase, including ones already handled, is
    // sent through the channel again.
    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
      purchases.forEach {
        purchaseVerifyChannel.sendBlocking(it)
      }
    }
  }

  /**
   * The flow consumes the channel, so it can be collected only once, and ending that collection
   * cancels the channel.
   */
  override fun subscribeToPurchase() = purchaseVerifyChannel.consumeAsFlow()

  override fun removeBillingListener() {
    // Later callbacks then do nothing, but the activity reference is kept.
    listener = null
  }
}
