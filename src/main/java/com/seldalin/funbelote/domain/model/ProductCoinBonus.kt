/*
 * Pairs a coin bonus amount with its end time held as a Long.
 */
package com.seldalin.funbelote.domain.model

data class ProductCoinBonus(
    val amount: Int,
    val endDate: Long)
