package com.seldalin.funbelote.data.model

/**
 * Object representing one challenge event (and one completed game if challenge is past)
 */
data class ChallengeDetailDTO(
    val id: Long,
    val creationDate: Long,
    val endDate: Long,
    val status: String,
    val mode: String,
    val bet: Int,
    val gain: Int,
    val winner: Long?,
    val gamePlayer: Long,
    val gameOpponent: Long,
    val scorePlayer: Int,
    val scoreOpponent: Int,
    val gameStatusPlayer: GameStatusDTO,
    val gameStatusOpponent: GameStatusDTO,
    val nbDealsToPlay: Int,
)
