/*
 * Converts a replay DTO into GameReplay by mapping each deal entry through GameDataMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.GameReplay

class GameReplayMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameReplayDTO, com.seldalin.funbelote.domain.model.GameReplay> {

    /**
     * Each deal's elapsed-time value is computed at this moment, and the list order of deals is
     * preserved.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameReplayDTO): com.seldalin.funbelote.domain.model.GameReplay =
        GameReplay(
            dto.deals.map { dataDTO -> com.seldalin.funbelote.data.mapper.GameDataMapper().mapFromDTO(dataDTO) }
        )

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameReplay): com.seldalin.funbelote.data.model.GameReplayDTO {
        TODO("not implemented")
    }
}
