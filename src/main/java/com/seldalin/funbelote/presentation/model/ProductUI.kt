/*
 * Describes a store product for display; billing details can be attached after construction
 * through the mutable skuDetails.
 */
package com.seldalin.funbelote.presentation.model

import com.android.billingclient.api.SkuDetails
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.Product
import java.util.Date

data class ProductUI(
    val id: String,
    val name: String?,
    val type: Product.ProductType,
    val units: Int,
    val isPromo: Boolean,
    val expirationDate: Date?,
    val coinsBonus: ProductCoinBonusUI?,
    var skuDetails: SkuDetails? = null
) {
    /**
     * Picks a reward image from units using exclusive upper bounds: 999 gives image 1, 1000 gives
     * image 2, 2000 gives image 3, and 10000 or more gives image 4; zero or negative units also
     * give image 1.
     */
    val imageReward: Int
        get() {
            return if (units < 1000) {
                R.drawable.image_reward_1
            } else if (units < 2000) {
                R.drawable.image_reward_2
            } else if (units < 10000) {
                R.drawable.image_reward_3
            } else {
                R.drawable.image_reward_4
            }
        }
}
