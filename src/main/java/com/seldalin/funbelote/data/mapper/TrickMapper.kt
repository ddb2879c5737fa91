package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TrickDTO
import com.seldalin.funbelote.domain.model.Trick

class TrickMapper: Mapper<TrickDTO, Trick> {
    override fun mapFromDTO(dto: TrickDTO): Trick {
        // Each optional part (opening player, the four cards, winner) is converted only when
        // present; a null field stays null. index and value are copied unchanged.
        return Trick(
            index = dto.index,
            openingPlayer = if (dto.openingPlayer == null) null else PlayerPositionMapper().mapFromDTO(dto.openingPlayer),
            openingCard = if (dto.openingCard == null) null else CardMapper().mapFromDTO(dto.openingCard),
            card2 = if (dto.card2 == null) null else CardMapper().mapFromDTO(dto.card2),
            card3 = if (dto.card3 == null) null else CardMapper().mapFromDTO(dto.card3),
            card4 = if (dto.card4 == null) null else CardMapper().mapFromDTO(dto.card4),
            winner = if (dto.winner == null) null else PlayerPositionMapper().mapFromDTO(dto.winner),
            value = dto.value
        )
    }

    override fun mapToDTO(data: Trick): TrickDTO {
        TODO("not implemented")
    }
}
