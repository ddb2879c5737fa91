/*
 * Maps each reason for a player's removal from a game to the string resource whose text is shown.
 * DISCONNECTED, LEFT, NO_REASON, CHALLENGE_CANCELLED and INSUFFICIENT_CREDIT all share
 * game_kicked_no_reason, so their displayed text is identical.
 */
package com.seldalin.funbelote.presentation.model

import androidx.annotation.StringRes
import com.seldalin.funbelote.R

/**
 * Player kicked reason (UI).
 *
 */
enum class PlayerKickedReasonUI(@StringRes val textRes: Int) {
    TIMER_EXPIRATION(R.string.game_kicked_timer),
    CHALLENGE_DECLINED(R.string.game_kicked_challenge_declined),
    TOURNAMENT_CLOSE(R.string.game_kicked_tournament),
    DISCONNECTED(R.string.game_kicked_no_reason),
    LEFT(R.string.game_kicked_no_reason),
    NO_REASON(R.string.game_kicked_no_reason),
    CHALLENGE_SURRENDER(R.string.game_kicked_surrender),
    CHALLENGE_CANCELLED(R.string.game_kicked_no_reason),
    CHALLENGE_CLOSE(R.string.game_kicked_challenge_close),
    CHALLENGE_NOT_ACCEPTED(R.string.game_kicked_challenge_not_accepted),
    INSUFFICIENT_CREDIT(R.string.game_kicked_no_reason),
    /**
     * These two reuse strings from other messages; MAINTENANCE shares its text with
     * MatchmakingKickedReasonUI.GAME_MODE_MAINTENANCE.
     */
    MATCHMAKING_EXPIRATION(R.string.error_matchmaking_expiration),
    MAINTENANCE(R.string.disconnect_reason_maintenance)
}
