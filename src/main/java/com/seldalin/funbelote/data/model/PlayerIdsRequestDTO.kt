/*
 * Pairs player ids, held as strings, with one search criteria string.
 */
package com.seldalin.funbelote.data.model

data class PlayerIdsRequestDTO(
    val ids: List<String>,
    val searchCriteria: String
)
