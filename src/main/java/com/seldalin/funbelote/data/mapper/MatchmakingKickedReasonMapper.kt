/*
 * Parses the reason string from a matchmaking kick into the MatchmakingKickedReason enum.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.event.MatchmakingKickedReason

class MatchmakingKickedReasonMapper : Mapper<String, MatchmakingKickedReason> {

    override fun mapFromDTO(dto: String): MatchmakingKickedReason {
        // Any string other than "insufficient_credit", including an empty one, is reported as
        // GAME_MODE_MAINTENANCE.
        return when (dto) {
            "insufficient_credit" -> MatchmakingKickedReason.INSUFFICIENT_CREDIT
            "game_mode_maintenance" -> MatchmakingKickedReason.GAME_MODE_MAINTENANCE
            else -> MatchmakingKickedReason.GAME_MODE_MAINTENANCE
        }
    }

    override fun mapToDTO(data: MatchmakingKickedReason): String {
        TODO("not implemented")
    }
}
