/*
 * Lists the causes for which a player can be removed from matchmaking.
 */
package com.seldalin.funbelote.domain.model.event

enum class MatchmakingKickedReason {
    DISCONNECTED,
    INSUFFICIENT_CREDIT,
    GAME_MODE_MAINTENANCE
}
