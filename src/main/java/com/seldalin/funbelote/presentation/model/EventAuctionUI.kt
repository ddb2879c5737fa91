/*
 * Pairs an AuctionUI with an autoPlay integer as one immutable event value, with equality
 * generated from both fields.
 */
package com.seldalin.funbelote.presentation.model

data class EventAuctionUI(val auction: AuctionUI, val autoPlay: Int)
