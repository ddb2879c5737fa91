/*
 * Converts a tournament subscription in both directions. The type passes through unchanged, and
 * the game mode goes through GameModeMapper each way.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentSubscribeDTO
import com.seldalin.funbelote.domain.model.TournamentSubscribe

class TournamentSubscribeMapper: Mapper<TournamentSubscribeDTO, TournamentSubscribe> {
    override fun mapFromDTO(dto: TournamentSubscribeDTO): TournamentSubscribe {
        return TournamentSubscribe(
            type = dto.type,
            mode = GameModeMapper().mapFromDTO(dto.mode)
        )
    }

    /**
     * Builds the outgoing DTO, using GameModeMapper's domain-to-DTO direction for the mode.
     */
    override fun mapToDTO(data: TournamentSubscribe): TournamentSubscribeDTO {
        return TournamentSubscribeDTO(
            type = data.type,
            mode = GameModeMapper().mapToDTO(data.mode)
        )
    }
}
