/*
 * Game creation request in which gameId may be null and the other fields are non-null.
 */
package com.seldalin.funbelote.data.model

data class GameCreationDTO(
    val gameId: Long?,
    val level: Int,
    val mode: String,
    val type: String,
    val ads: Boolean
)
