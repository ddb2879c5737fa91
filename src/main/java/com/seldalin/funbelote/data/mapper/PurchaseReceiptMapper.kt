/*
 * Reduces a domain purchase to the receipt fields the DTO is built from: order id, package name,
 * product id, purchase time, state and token.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.PurchaseReceiptDTO
import com.seldalin.funbelote.domain.model.Purchase as BillingPurchase

class PurchaseReceiptMapper : Mapper<PurchaseReceiptDTO, BillingPurchase> {
    override fun mapFromDTO(dto: PurchaseReceiptDTO): BillingPurchase {
        TODO("not implemented")
    }

    override fun mapToDTO(data: BillingPurchase): PurchaseReceiptDTO {
        // developerPayload, signature and skuDetails from the domain purchase are not passed into
        // the receipt.
        return PurchaseReceiptDTO(
            orderId = data.orderId,
            packageName = data.packageName,
            productId = data.productId,
            purchaseTime = data.purchaseTime,
            purchaseState = data.purchaseState,
            purchaseToken = data.purchaseToken
        )
    }
}
