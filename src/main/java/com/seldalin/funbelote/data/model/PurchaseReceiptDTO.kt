/*
 * Holds one purchase receipt's fields; as a data class, it compares by value.
 */
package com.seldalin.funbelote.data.model

data class PurchaseReceiptDTO(
    val orderId : String,
    val packageName : String,
    val productId : String,
    val purchaseTime : Long,
    val purchaseState : Int,
    val purchaseToken : String
)
