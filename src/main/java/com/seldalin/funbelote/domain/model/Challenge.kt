/*
 * Challenge between two players that reads its state from the first challenge detail.
 */
package com.seldalin.funbelote.domain.model

import com.seldalin.funbelote.domain.model.error.GameError

data class Challenge(
    val sender: Player,
    val receiver: Player,
    val nbWinSender: Int,
    val nbWinReceiver: Int,
    val challengeDetails: List<ChallengeDetail>
) {
    /**
     * Throws NoSuchElementException when the detail list is empty.
     */
    val challengeDetail: ChallengeDetail
        get() = challengeDetails.first()

    /**
     * Any id other than the sender's, even an unknown one, yields the receiver.
     */
    fun getPlayer(userId: Long) = when (userId) {
        sender.id -> sender
        else -> receiver
    }

    fun getOpponent(userId: Long) = when (userId) {
        sender.id -> receiver
        else -> sender
    }

    /**
     * Throws GameNotExist when there is no detail or its gamePlayer is null.
     */
    fun getUserGameId() : Long = challengeDetails.firstOrNull()?.gamePlayer ?: throw GameError.GameNotExist

    /**
     * An empty list gives false.
     */
    fun canEditChallenge(): Boolean {
        return when (challengeDetails.firstOrNull()?.status) {
            ChallengeStatus.INVITATION_SEND,
            ChallengeStatus.IN_PROGRESS -> true
            else -> false
        }
    }
}
