/*
 * Lists the causes for which a player can be removed from a game; EventPlayerKicked carries one of
 * these values as its reason.
 */
package com.seldalin.funbelote.domain.model.event

enum class PlayerKickedReason {
    DISCONNECTED,
    LEFT,
    TIMER_EXPIRATION,
    NO_REASON,
    CHALLENGE_SURRENDER,
    CHALLENGE_DECLINED,
    CHALLENGE_CANCELLED,
    CHALLENGE_CLOSE,
    CHALLENGE_NOT_ACCEPTED,
    INSUFFICIENT_CREDIT,
    TOURNAMENT_CLOSE,
    MATCHMAKING_EXPIRATION,
    MAINTENANCE
}
