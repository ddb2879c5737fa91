/*
 * Builds a domain GameData from a GameDataDTO. The game goes through GameMapper and the deal
 * through DealMapper, both previous team scores are copied, and a duration is derived from the DTO
 * timestamp.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.GameData

class GameDataMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameDataDTO, com.seldalin.funbelote.domain.model.GameData> {

    /**
     * The last value depends on the clock when mapping runs, so mapping the same DTO twice gives
     * different results. For example, timestamp 1000 mapped at clock 4000 yields 3000 ms.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameDataDTO): com.seldalin.funbelote.domain.model.GameData =
        GameData(
            com.seldalin.funbelote.data.mapper.GameMapper().mapFromDTO(dto.game),
            com.seldalin.funbelote.data.mapper.DealMapper().mapFromDTO(dto.deal),
            dto.previousScoresSN,
            dto.previousScoresEW,
            // time elapsed since the DTO's timestamp
            System.currentTimeMillis() - java.util.Date(dto.timestamp).time
        )

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameData): com.seldalin.funbelote.data.model.GameDataDTO {
        TODO("not implemented")
    }
}
