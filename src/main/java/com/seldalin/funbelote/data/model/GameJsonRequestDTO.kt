/*
 * Pairs a deal id with a type string and carries no game id.
 */
package com.seldalin.funbelote.data.model

data class GameJsonRequestDTO(val dealId: Long, val type: String)
