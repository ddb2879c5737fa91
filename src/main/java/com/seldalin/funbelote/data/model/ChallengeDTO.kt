package com.seldalin.funbelote.data.model

/**
 * Object representing one challenge between two players with multiples sub games
 */
data class ChallengeDTO(
    val sender: PlayerDTO,
    val receiver: PlayerDTO,
    val nbWinSender: Int,
    val nbWinReceiver: Int,
    val challengeDetails: List<ChallengeDetailDTO>,
)
