/*
 * Turns a Play Billing Purchase plus its SkuDetails into the app's own Purchase model. The app
 * model is imported as BillingPurchase so it doesn't clash with the billing library class.
 */
package com.seldalin.funbelote.data.mapper

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Purchase as BillingPurchase

class PurchaseMapper : Mapper<Purchase, BillingPurchase> {

    /**
     * SkuDetails comes from the caller and is stored as is. Only the first SKU is kept as
     * productId, so any others are lost, and first() throws NoSuchElementException when skus is
     * empty.
     */
    fun mapFromDTO(dto: Purchase, skuDetails: SkuDetails): BillingPurchase {
        return BillingPurchase(
            orderId = dto.orderId,
            productId = dto.skus.first(),
            packageName = dto.packageName,
            purchaseTime = dto.purchaseTime,
            purchaseState = dto.purchaseState,
            purchaseToken = dto.purchaseToken,
            developerPayload = dto.developerPayload,
            signature = dto.signature,
            skuDetails = skuDetails
        )
    }

    override fun mapFromDTO(dto: Purchase): BillingPurchase {
        TODO("not implemented")
    }

    override fun mapToDTO(data: BillingPurchase): Purchase {
        TODO("not implemented")
    }
}
