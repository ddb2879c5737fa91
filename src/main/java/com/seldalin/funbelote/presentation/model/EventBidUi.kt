/*
 * Wraps a single BidUI as an event; the data class derives equality and copy from that bid alone.
 */
package com.seldalin.funbelote.presentation.model

data class EventBidUi(val bid: BidUI)
