/*
 * Converts a domain matchmaking subscription into its transfer object, handing game type and mode
 * to their own mappers and copying level, bet and gain unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.MatchmakingSubscribeDTO
import com.seldalin.funbelote.domain.model.MatchmakingSubscribe

class MatchmakingSubscribeMapper: Mapper<MatchmakingSubscribeDTO, MatchmakingSubscribe> {
    override fun mapFromDTO(dto: MatchmakingSubscribeDTO): MatchmakingSubscribe {
        TODO("not implemented")
    }

    override fun mapToDTO(data: MatchmakingSubscribe): MatchmakingSubscribeDTO {
        // Arguments are positional; the fourth is always null and the last always false, whatever
        // the domain object holds.
        return MatchmakingSubscribeDTO(
            GameTypeMapper().mapToDTO(data.type),
            GameModeMapper().mapToDTO(data.mode),
            data.gameLevel,
            null,
            data.bet,
            data.gain,
            false)
    }
}
