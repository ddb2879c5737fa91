/*
 * Describes a sellable coin or diamond product.
 */
package com.seldalin.funbelote.domain.model

import com.android.billingclient.api.SkuDetails

data class Product(
    val id: String,
    val name: String?,
    val type: ProductType,
    val units: Int,
    val isPromo: Boolean,
    val expirationDate: Long?,
    val coinsBonus: ProductCoinBonus?,
    var skuDetails: SkuDetails? = null
) {
    enum class ProductType {
        COINS,
        DIAMONDS
    }
}
