/*
 * Builds one page of challenge history by mapping each item through ChallengeDetailMapper, keeping
 * its order.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.ChallengeHistoryDTO
import com.seldalin.funbelote.domain.model.ChallengeHistory

class ChallengeHistoryMapper : Mapper<ChallengeHistoryDTO, ChallengeHistory> {
    override fun mapFromDTO(dto: ChallengeHistoryDTO): ChallengeHistory {
        // Paging fields are copied unchanged; an empty items list gives an empty history with the
        // DTO's totalSize and offset.
        return ChallengeHistory(
            items = dto.items.map { ChallengeDetailMapper().mapFromDTO(it) },
            totalSize = dto.totalSize,
            offset = dto.offset
        )
    }

    override fun mapToDTO(data: ChallengeHistory): ChallengeHistoryDTO {
        TODO("not implemented")
    }
}
