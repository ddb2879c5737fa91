package com.seldalin.funbelote.data.model

/**
 * Replay request where deal may be null, while game, player and type must be set.
 */
data class ReplayRequestDTO(
    val deal: Long?,
    val game: Long,
    val player: Long,
    val type: String
)
