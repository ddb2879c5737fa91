/*
 * Copies a ladder entry's rank and trend from the DTO into the domain LadderInfo without changing
 * them.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.LadderInfoDTO
import com.seldalin.funbelote.domain.model.LadderInfo

class LadderInfoMapper : Mapper<LadderInfoDTO, LadderInfo> {

    override fun mapFromDTO(dto: LadderInfoDTO): LadderInfo {
        return LadderInfo(
            rank = dto.rank,
            trend = dto.trend,
        )
    }

    override fun mapToDTO(data: LadderInfo): LadderInfoDTO {
        TODO("not implemented")
    }
}
