/*
 * Data class for one reward tier: start and end bounds, a gain and a scale string.
 */
package com.seldalin.funbelote.data.model

data class TournamentRewardDTO(
    val start: Int,
    val end: Int,
    val gain: Int,
    val scale: String
)
