/*
 * Converts each DealEndStatusDTO value to the DealEndStatus value of the same name, one to one.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.DealEndStatusDTO
import com.seldalin.funbelote.domain.model.event.DealEndStatus

class DealEndStatusMapper : Mapper<DealEndStatusDTO, DealEndStatus> {
    override fun mapFromDTO(dto: DealEndStatusDTO): DealEndStatus {
        // As a returned expression this when must cover every DealEndStatusDTO value, so a new DTO
        // value will not compile until it gets a branch here.
        return when (dto) {
            DealEndStatusDTO.PASS -> DealEndStatus.PASS
            DealEndStatusDTO.CONTRACT_SUCCESS -> DealEndStatus.CONTRACT_SUCCESS
            DealEndStatusDTO.CONTRACT_FAILED -> DealEndStatus.CONTRACT_FAILED
            DealEndStatusDTO.DEDANS -> DealEndStatus.DEDANS
            DealEndStatusDTO.EX_AEQUO -> DealEndStatus.EX_AEQUO
            DealEndStatusDTO.CAPOT_SUCCESS -> DealEndStatus.CAPOT_SUCCESS
            DealEndStatusDTO.CAPOT_FAILED -> DealEndStatus.CAPOT_FAILED
        }
    }

    override fun mapToDTO(data: DealEndStatus): DealEndStatusDTO {
        TODO("not implemented")
    }
}
