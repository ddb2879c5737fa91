/*
 * Backs the shop with three sources: the remote API for the product catalogue and purchase
 * validation, the billing service for store details, the buying flow and consumption, and local
 * storage for per-product notification flags. The catalogue is fetched once, kept in memory and
 * written to local storage as notification entries. Each purchase emitted by the billing service
 * is joined with its store details before it is mapped to a domain object. Validation sends the
 * purchase to the server as a JSON receipt.
 */
package com.seldalin.funbelote.data.repository

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.data.local.LocalService
import com.seldalin.funbelote.data.mapper.ProductMapper
import com.seldalin.funbelote.data.mapper.PurchaseMapper
import com.seldalin.funbelote.data.mapper.PurchaseReceiptMapper
import com.seldalin.funbelote.data.mapper.UserMapper
import com.seldalin.funbelote.data.model.ProductNotificationEntity
import com.seldalin.funbelote.data.model.PurchaseReceiptDTO
import com.seldalin.funbelote.data.model.PurchaseRequestDTO
import com.seldalin.funbelote.data.remote.DataNetwork
import com.seldalin.funbelote.domain.model.Product
import com.seldalin.funbelote.domain.model.Purchase
import com.seldalin.funbelote.domain.model.Result
import com.seldalin.funbelote.domain.model.User
import com.seldalin.funbelote.domain.repository.ShopRepository
import com.seldalin.funbelote.service.billing.BillingService
import com.squareup.moshi.Moshi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShopRepositoryImpl(private val network: DataNetwork,
                         private val billingService: BillingService<SkuDetails>,
                         private val moshi: Moshi,
                         private val localService: LocalService) : ShopRepository {
    // Cached after the first successful fetch
    private var shopProducts: List<Product> = emptyList()

    override suspend fun getShopProducts(): Result<List<Product>> {
        // An empty list counts as not cached, so if the server returns an empty catalogue it is
        // fetched again on every call.
        return if(!shopProducts.isNullOrEmpty()) {
            Result.Success(shopProducts)
        }else{
            when(val productList = network.getShopProducts()){
                is Result.Success ->  {
                    val productsDTO = productList.dataSuccess
                    shopProducts = productsDTO.map { ProductMapper().mapFromDTO(it) }
                    // Each product becomes a notification entry that is flagged when it is a
                    // promotion or carries a coin bonus; for example, a product with isPromo false
                    // and coinsBonus set is still flagged.
                    localService.setDistinctProductsNotification(shopProducts
                        .map { item -> ProductNotificationEntity(0, item.id, item.isPromo || item.coinsBonus!= null, false) }
                        .toList())

                    Result.Success(shopProducts)
                }
                is Result.Error -> Result.Error(dataError = productList.error)
            }
        }
    }

    override suspend fun getBillingProduct(params: List<String>): List<SkuDetails> {
        return billingService.getBillingProduct(params)
    }


    override suspend fun validateShopPurchase(purchase: Purchase): Result<User> {
        val purchaseReceiptDTO : PurchaseReceiptDTO = PurchaseReceiptMapper().mapToDTO(purchase)
        // The receipt is serialised to JSON with Moshi and wrapped together with the order id and
        // signature; the server's user result then goes through automaticMapper with UserMapper.
        return network.validateShopPurchase(PurchaseRequestDTO(moshi.adapter(PurchaseReceiptDTO::class.java).toJson(purchaseReceiptDTO) , -1, purchase.orderId, purchase.signature)).automaticMapper(UserMapper())
    }

    override suspend fun launchBuyingProcess(skuDetails: SkuDetails){
        billingService.launch(skuDetails)
    }

    override suspend fun subscribeToPurchase(): Flow<Purchase> {
        return billingService.subscribeToPurchase().map {
            // Every emitted purchase triggers a store lookup for its skus, and only the first
            // SkuDetails returned is used to build the domain Purchase.
            val skuDetailsList = getBillingProduct(it.skus)
            PurchaseMapper().mapFromDTO(it, skuDetailsList.first())
        }
    }

    override fun queryPastPurchase() {
        billingService.queryPastPurchase()
    }

    override fun getProductsNotification() = localService.getProductsNotification()

    override fun setProductsNotificationRead() = localService.setProductsNotificationRead()

    override suspend fun consumePurchase(purchase: Purchase): Boolean {
        return billingService.consumePurchase(purchase)
    }

    override suspend fun start(): Boolean {
        return billingService.startConnection()
    }
}
