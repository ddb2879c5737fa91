/*
 * Has the same four fields as the auction DTO but stays a separate type.
 */
package com.seldalin.funbelote.data.model

data class GamePlayCardDTO(val gameId: Long, val dealId: Long, val type: String, val value: String)
