/*
 * Records one bid as a position, a trick index, bid text and a numeric value.
 */
package com.seldalin.funbelote.data.model

data class BidDTO(
    val position: String,
    val trickIndex: Int,
    val bid: String,
    val value: Int
)
