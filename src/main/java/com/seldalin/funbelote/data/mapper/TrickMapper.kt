/*
 * Builds a domain Trick from its transfer object. The opening player, the four card slots and the
 * winner are converted, while index and value are copied.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.TrickDTO
import com.seldalin.funbelote.domain.model.Trick

class TrickMapper: Mapper<TrickDTO, Trick> {
    override fun mapFromDTO(dto: TrickDTO): Trick {
        // Each card slot and both player positions may be null, and a null input yields null. The
        // if-else and ?.let forms behave alike, calling CardMapper or PlayerPositionMapper only on
        // present values.
        return Trick(
            index = dto.index,
            openingPlayer = if (dto.openingPlayer == null) null else PlayerPositionMapper().mapFromDTO(dto.openingPlayer),
            openingCard = dto.openingCard?.let { CardMapper().mapFromDTO(it) },
            card2 = dto.card2?.let { CardMapper().mapFromDTO(it) },
            card3 = dto.card3?.let { CardMapper().mapFromDTO(it) },
            card4 = dto.card4?.let { CardMapper().mapFromDTO(it) },
            winner = if (dto.winner == null) null else PlayerPositionMapper().mapFromDTO(dto.winner),
            value = dto.value
        )
    }

    override fun mapToDTO(data: Trick): TrickDTO {
        TODO("not implemented")
    }
}
