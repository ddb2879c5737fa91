/*
 * Holds one challenge's full record, with each side's game, score and status, plus a winner flag
 * relative to a given user.
 */
package com.seldalin.funbelote.domain.model

import java.util.Date

data class ChallengeDetail(
    val id: Long,
    val creationDate: Date,
    val endDate: Date,
    val status: ChallengeStatus,
    val mode: GameMode,
    val bet: Int,
    val gain: Int,
    val winner: Long?,
    val gamePlayer: Long,
    val gameOpponent: Long,
    val scorePlayer: Int,
    val scoreOpponent: Int,
    val gameStatusPlayer: GameStatus,
    val gameStatusOpponent: GameStatus,
    val nbDealsToPlay: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isUserWinner: Boolean? = null

    /**
     * Leaves isUserWinner unchanged while winner is null; otherwise sets it true only if userId
     * equals winner.
     */
    fun setIsUserWinner(userId: Long) {
        winner?.let {
            isUserWinner = (userId == winner)
        }
    }
}
