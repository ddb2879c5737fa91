/*
 * Declares in-app purchasing. Shop products are returned in Result, while billing product details
 * use the billing library's SkuDetails. Purchases arrive as a Flow from subscribeToPurchase. A
 * purchase is validated into a User in Result, and consumePurchase reports its outcome as a plain
 * Boolean.
 */
package com.seldalin.funbelote.domain.repository

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Product
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.User
import kotlinx.coroutines.flow.Flow

/**
 * Shop repository
 *
 */
interface ShopRepository {
    fun getProductsNotification(): Long
    fun setProductsNotificationRead()
    suspend fun getShopProducts(): Result<List<Product>>
    suspend fun getBillingProduct(params: List<String>): List<SkuDetails>
    /**
     * start returns a plain Boolean rather than Result.
     */
    suspend fun start(): Boolean
    suspend fun subscribeToPurchase(): Flow<Purchase>
    suspend fun launchBuyingProcess(skuDetails: SkuDetails)
    suspend fun validateShopPurchase(purchase: Purchase): Result<User>
    fun queryPastPurchase()
    suspend fun consumePurchase(purchase: Purchase): Boolean
}
