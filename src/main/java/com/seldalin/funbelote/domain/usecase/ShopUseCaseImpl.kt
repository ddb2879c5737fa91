/*
 * Bridges the shop and ShopRepository by joining server products with billing SkuDetails and
 * turning purchases into account updates. Each instance launches a collector that sends every
 * purchase from subscribeToPurchase through validateShopPurchase, which validates it on the
 * server, saves the returned user, consumes it and then tracks it. start queries past purchases
 * only when the repository start reports success.
 */
package com.seldalin.funbelote.domain.usecase

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.domain.model.Product
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.Result.Error
import com.seldalin.funbelote.domain.model.Result.Success
import com.seldalin.funbelote.domain.model.error.ServerError
import com.seldalin.funbelote.domain.repository.ShopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ShopUseCaseImpl(
    private val shopRepository: ShopRepository,
    private val accountUseCase: AccountUseCase,
    private val eventTrackingUseCase: EventTrackingUseCase
) : ShopUseCase {

    /**
     * The collector runs in GlobalScope, so it is tied to no caller's lifecycle, and a failed
     * validation is only logged.
     */
    init {
        // Validate every purchase emitted by the billing repository
        GlobalScope.launch {
            shopRepository.subscribeToPurchase().collect {
                val result = validateShopPurchase(it)
                if (!result.isSuccessful) {
                    Timber.e("Impossible to validate purchase => ${result.error.cause}")
                }
            }
        }
    }

    override suspend fun start() {
        if (shopRepository.start()) {
            shopRepository.queryPastPurchase()
        }
    }

    override suspend fun getShopProducts(): Result<List<Product>> {
        val result = shopRepository.getShopProducts()
        // Any non-Success result is rewrapped as an Error carrying the same error.
        if (result !is Success) return Error(result.error)
        val products = result.dataSuccess
        val skuDetailList = shopRepository.getBillingProduct(products.map { it.id })
        skuDetailList.forEach { skuDetails ->
            products.singleOrNull { it.id == skuDetails.sku }?.let {
                it.skuDetails = skuDetails
            }
        }
        // Products without billing details are dropped. For example, A (200 units) and B (50
        // units) with details and C without them give [B, A].
        return Success(products.filter { it.skuDetails != null }.sortedBy { it.units })
    }

    override fun getShopNotification(): Int {
        return shopRepository.getProductsNotification().toInt()
    }

    override suspend fun validateShopPurchase(purchase: Purchase): Result<Boolean> {
        val result = shopRepository.validateShopPurchase(purchase)
        if (result !is Success) return Error(result.error)
        // The user is saved before consuming, so a failed consume still leaves the updated user
        // stored and returns Success(false) without tracking.
        accountUseCase.saveUser(result.dataSuccess)
        val consumed = shopRepository.consumePurchase(purchase)
        if (consumed) {
            eventTrackingUseCase.trackPurchase(purchase)
            return Success(true)
        }
        return Success(false)
    }

    override suspend fun launchBuyingProcess(skuDetails: SkuDetails) {
        shopRepository.launchBuyingProcess(skuDetails)
    }

    override suspend fun queryPastPurchase() {
        shopRepository.queryPastPurchase()
    }

    override suspend fun getSkuDetail(productId: String): Result<SkuDetails> {
        val skuDetailList = shopRepository.getBillingProduct(listOf(productId))
        // Only the first SkuDetails is used, and an empty list becomes a CustomError.
        return if (skuDetailList.isNotEmpty()) Success(skuDetailList.first())
        else Error(ServerError.CustomError("Sku not found", "Impossible to get sku for product $productId"))
    }

    override fun setProductsNotificationRead() {
        shopRepository.setProductsNotificationRead()
    }
}
