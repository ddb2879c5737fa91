/*
 * Holds a new challenge's terms; receiver can be reassigned after construction.
 */
package com.seldalin.funbelote.domain.model

data class ChallengeInvite(
    val bet: Int,
    val gain: Int,
    val mode: GameMode,
    var receiver: Long,
    val random: Boolean
)
