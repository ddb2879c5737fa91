/*
 * Carries one auction entry as a player string and a value string, both kept as text.
 */
package com.seldalin.funbelote.data.model

data class AuctionDTO(
    val player: String,
    val value: String
)
