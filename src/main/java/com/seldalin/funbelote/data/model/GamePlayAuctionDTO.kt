/*
 * Holds game and deal ids plus a type and a value, both plain strings.
 */
package com.seldalin.funbelote.data.model

data class GamePlayAuctionDTO(val gameId: Long, val dealId: Long, val type: String, val value: String)
