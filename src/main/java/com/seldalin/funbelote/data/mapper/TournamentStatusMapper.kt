/*
 * Translates the transfer-layer tournament status enum into the domain one, mapping each constant
 * to the one of the same name.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentStatusDTO
import com.seldalin.funbelote.domain.model.TournamentStatus

class TournamentStatusMapper: Mapper<TournamentStatusDTO, TournamentStatus> {
    override fun mapFromDTO(dto: TournamentStatusDTO): TournamentStatus {
        // This when has no else branch, so adding a TournamentStatusDTO constant stops compilation
        // until it is mapped here.
        return when(dto) {
            TournamentStatusDTO.STARTED -> TournamentStatus.STARTED
            TournamentStatusDTO.FINISHED -> TournamentStatus.FINISHED
            TournamentStatusDTO.NOT_BEGIN -> TournamentStatus.NOT_BEGIN
        }
    }

    override fun mapToDTO(data: TournamentStatus): TournamentStatusDTO {
        TODO("not implemented")
    }
}
