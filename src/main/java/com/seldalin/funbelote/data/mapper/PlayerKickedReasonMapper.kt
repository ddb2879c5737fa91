/*
 * Translates the kick-reason string received from the server into the PlayerKickedReason enum, so
 * kick events can be handled by branching on a typed value instead of raw text.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.event.PlayerKickedReason

class PlayerKickedReasonMapper : Mapper<String, PlayerKickedReason> {
    override fun mapFromDTO(dto: String): PlayerKickedReason {
            // Matching is exact and case-sensitive, so "Left" or " left" falls to the else branch.
            // Any unknown or newly added server reason becomes NO_REASON rather than failing, and
            // callers can't tell an unrecognised reason from an explicit "no_reason".
            return when (dto) {
                "challenge_surrender" -> PlayerKickedReason.CHALLENGE_SURRENDER
                "disconnected" -> PlayerKickedReason.DISCONNECTED
                "timer_expiration" -> PlayerKickedReason.TIMER_EXPIRATION
                "left" -> PlayerKickedReason.LEFT
                "matchmaking_expiration" -> PlayerKickedReason.MATCHMAKING_EXPIRATION
                "maintenance" -> PlayerKickedReason.MAINTENANCE
                "tournament_close" -> PlayerKickedReason.TOURNAMENT_CLOSE
                "no_reason" -> PlayerKickedReason.NO_REASON
                "challenge_not_accepted" -> PlayerKickedReason.CHALLENGE_NOT_ACCEPTED
                "challenge_cancelled" -> PlayerKickedReason.CHALLENGE_CANCELLED
                "insufficient_credit" -> PlayerKickedReason.INSUFFICIENT_CREDIT
                "challenge_declined" -> PlayerKickedReason.CHALLENGE_DECLINED
                "challenge_close" -> PlayerKickedReason.CHALLENGE_CLOSE
                else -> PlayerKickedReason.NO_REASON
            }
    }

    override fun mapToDTO(data: PlayerKickedReason): String {
        TODO("not implemented")
    }
}
