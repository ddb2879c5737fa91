/*
 * Builds a DealHistory from its DTO by copying the id and score and parsing the contract string
 * through ContractMapper.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.DealHistoryDTO
import com.seldalin.funbelote.domain.model.DealHistory

class DealHistoryMapper : Mapper<DealHistoryDTO, DealHistory> {
    override fun mapFromDTO(dto: DealHistoryDTO): DealHistory {
        return DealHistory(
            contract = if (dto.contract == null) null else ContractMapper().mapFromDTO(dto.contract),
            id = dto.id,
            score = dto.score
        )
    }

    override fun mapToDTO(data: DealHistory): DealHistoryDTO {
        TODO("not implemented")
    }
}
