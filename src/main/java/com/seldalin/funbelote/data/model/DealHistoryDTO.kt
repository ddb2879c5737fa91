/*
 * Immutable data holder for one deal's id, its score and a contract that may be null.
 */
package com.seldalin.funbelote.data.model

data class DealHistoryDTO(
    val contract: String?,
    val id: Long,
    val score: Int
)
