/*
 * Copies a tournament group's index and size, plus the price, discount and type of the next
 * tournament, from the transfer object into the domain TournamentGroup field by field, with no
 * conversion, checks or defaults.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TournamentGroupDTO
import com.seldalin.funbelote.domain.model.TournamentGroup

class TournamentGroupMapper: Mapper<TournamentGroupDTO, TournamentGroup> {
    override fun mapFromDTO(dto: TournamentGroupDTO): TournamentGroup {
        return TournamentGroup(
            index = dto.index,
            size = dto.size,
            nextTournamentPrice = dto.nextTournamentPrice,
            nextTournamentDiscount = dto.nextTournamentDiscount,
            nextTournamentType = dto.nextTournamentType
        )
    }

    override fun mapToDTO(data: TournamentGroup): TournamentGroupDTO {
        TODO("not implemented")
    }
}
