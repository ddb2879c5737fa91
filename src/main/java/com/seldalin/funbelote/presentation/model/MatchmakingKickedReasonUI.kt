/*
 * Maps each reason for removal from matchmaking to the string resource whose text is shown for it.
 */
package com.seldalin.funbelote.presentation.model

import androidx.annotation.StringRes
import com.seldalin.funbelote.R

/**
 * Matchmaking kicked reason (UI).
 *
 */
enum class MatchmakingKickedReasonUI(@StringRes val textRes: Int) {
    DISCONNECTED(R.string.disconnect_reason_expired),
    INSUFFICIENT_CREDIT(R.string.error_no_coin),
    GAME_MODE_MAINTENANCE(R.string.disconnect_reason_maintenance)
}
