/*
 * Holds a coin bonus amount with the date it ends.
 */
package com.seldalin.funbelote.presentation.model

import java.util.Date

data class ProductCoinBonusUI(
    val amount: Int,
    val endDate: Date
)
