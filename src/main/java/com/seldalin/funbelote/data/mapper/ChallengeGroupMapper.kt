/*
 * Builds one page of challenges by mapping each item through ChallengeMapper in order.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeGroupDTO
import com.seldalin.funbelote.domain.model.ChallengeGroup

class ChallengeGroupMapper: Mapper<ChallengeGroupDTO, ChallengeGroup> {
    override fun mapFromDTO(dto: ChallengeGroupDTO): ChallengeGroup {
        // totalSize and offset are copied as they stand, not recomputed from items, so an empty
        // page still reports the overall total.
        return ChallengeGroup(
            items = dto.items.map { ChallengeMapper().mapFromDTO(it) },
            totalSize = dto.totalSize,
            offset = dto.offset
        )
    }

    override fun mapToDTO(data: ChallengeGroup): ChallengeGroupDTO {
        TODO("not implemented")
    }
}
