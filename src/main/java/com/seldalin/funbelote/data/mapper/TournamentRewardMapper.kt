/*
 * Copies one reward tier's start, end, gain and scale from the transfer object into the domain
 * TournamentReward; TournamentInfoMapper applies it to each element of a tournament's reward list.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentRewardDTO
import com.seldalin.funbelote.domain.model.TournamentReward

class TournamentRewardMapper: Mapper<TournamentRewardDTO, TournamentReward> {
    override fun mapFromDTO(dto: TournamentRewardDTO): TournamentReward {
        return TournamentReward(
            start = dto.start,
            end = dto.end,
            gain = dto.gain,
            scale = dto.scale
        )
    }

    override fun mapToDTO(data: TournamentReward): TournamentRewardDTO {
        TODO("not implemented")
    }
}
