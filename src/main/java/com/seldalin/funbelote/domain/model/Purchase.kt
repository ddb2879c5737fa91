/*
 * Holds one purchase's order, product, state, token and signature data together with its
 * SkuDetails.
 */
package com.seldalin.funbelote.domain.model

import com.android.billingclient.api.SkuDetails

data class Purchase(
    val orderId: String,
    val productId: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val developerPayload: String,
    val signature: String,
    val skuDetails: SkuDetails)
