/*
 * Holds a product's id, its unit count of coins or diamonds, a promo flag, an expiry time and an
 * optional coin bonus with its own end date.
 */
package com.seldalin.funbelote.data.model

/**
 * Products
 *
 */
data class ProductDTO (
    val id: String,
    val name: String?,
    val type: ProductTypeDTO,
    val units: Int,
    val promo: Boolean,
    val expirationDate: Long,
    val coinsBonus: ProductCoinBonusDTO?
) {
    /**
     * Product types
     */
    enum class ProductTypeDTO {
        COINS,
        DIAMONDS
    }
}
