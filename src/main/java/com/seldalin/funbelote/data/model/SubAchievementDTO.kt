/*
 * Holds a label with an integer target and score; no bounds are enforced.
 */
package com.seldalin.funbelote.data.model

data class SubAchievementDTO(
    val label: String,
    val target: Int,
    val score: Int
)
