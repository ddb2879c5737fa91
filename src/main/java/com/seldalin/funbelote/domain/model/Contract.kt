/*
 * Pairs an auction type with an optional coinched auction type and optional points.
 */
package com.seldalin.funbelote.domain.model

data class Contract(
	val auctionType: AuctionType,
	val auctionCoinched: AuctionType?,
	val points: Int?)
