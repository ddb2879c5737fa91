package com.seldalin.funbelote.data.model

/**
 * XP info
 */
data class PlayerXpDTO (
    val xp: Int,
    val goal: Int,
    val level: Int
)
