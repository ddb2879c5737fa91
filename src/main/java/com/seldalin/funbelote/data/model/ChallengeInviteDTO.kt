package com.seldalin.funbelote.data.model

/**
 * Object describing an invitation from a player to challenge another player
 */
data class ChallengeInviteDTO(
    val bet: Int,
    val gain: Int,
    val mode: String,
    val receiver: Long,
    val random: Boolean,
)
