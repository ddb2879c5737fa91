/*
 * Converts the reason a player was removed from matchmaking into the screen enum, covering all
 * three reasons and not only maintenance.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.MatchmakingKickedReason
import com.seldalin.funbelote.presentation.model.MatchmakingKickedReasonUI

class MatchmakingReasonMaintenanceUIMapper : MapperUI<MatchmakingKickedReason, MatchmakingKickedReasonUI> {
    override fun mapFromDomain(domain: MatchmakingKickedReason): MatchmakingKickedReasonUI {
        // The when is exhaustive over the three domain reasons, so a new reason fails to compile
        // until it gets a branch here.
        return when(domain) {
            MatchmakingKickedReason.DISCONNECTED -> MatchmakingKickedReasonUI.DISCONNECTED
            MatchmakingKickedReason.INSUFFICIENT_CREDIT -> MatchmakingKickedReasonUI.INSUFFICIENT_CREDIT
            MatchmakingKickedReason.GAME_MODE_MAINTENANCE -> MatchmakingKickedReasonUI.GAME_MODE_MAINTENANCE
        }
    }

    override fun mapToDomain(view: MatchmakingKickedReasonUI): MatchmakingKickedReason {
        TODO("not implemented")
    }
}
