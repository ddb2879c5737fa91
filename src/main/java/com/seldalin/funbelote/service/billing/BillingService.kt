/*
 * Declares the billing contract: bind an activity and result listener, connect, fetch products of
 * type T, launch a purchase, then consume it; purchases arrive through a flow.
 */
package com.seldalin.funbelote.service.billing

import android.app.Activity
import com.seldalin.funbelote.domain.model.Purchase
import kotlinx.coroutines.flow.Flow

interface BillingService<T> {

  fun initBillingActivity(activity: Activity, listener: BillingServiceResult)

  suspend fun startConnection(): Boolean
  suspend fun getBillingProduct(params: List<String>): List<T>

  fun launch(billingProduct: T): Boolean
  suspend fun consumePurchase(purchase: Purchase): Boolean
  fun queryPastPurchase()
  fun subscribeToPurchase(): Flow<com.android.billingclient.api.Purchase>
  fun removeBillingListener()
}
