package com.seldalin.funbelote.data.model

/**
 * Coin bonus of a product
 */
data class ProductCoinBonusDTO (
    val amount: Int,
    val endDate: Long
)
