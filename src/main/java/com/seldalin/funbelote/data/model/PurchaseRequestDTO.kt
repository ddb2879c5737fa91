/*
 * Groups a receipt string with its signature; as a data class, it compares by value.
 */
package com.seldalin.funbelote.data.model

data class PurchaseRequestDTO(
    val receipt : String,
    val target : Int,
    val transactionId : String,
    val signature : String
)
