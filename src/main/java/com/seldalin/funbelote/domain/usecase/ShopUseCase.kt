/*
 * Declares the shop operations: reading and clearing a product notification count, starting
 * billing, listing products with their billing details, launching a purchase, and validating or
 * re-querying purchases.
 */
package com.seldalin.funbelote.domain.usecase

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Product
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.Result

interface ShopUseCase {

    fun setProductsNotificationRead()
    fun getShopNotification() : Int

    suspend fun getSkuDetail(productId : String): Result<SkuDetails>

    suspend fun start()
    suspend fun getShopProducts() : Result<List<Product>>
    suspend fun validateShopPurchase(purchase: Purchase): Result<Boolean>
    suspend fun launchBuyingProcess(skuDetails: SkuDetails)
    suspend fun queryPastPurchase()
}
