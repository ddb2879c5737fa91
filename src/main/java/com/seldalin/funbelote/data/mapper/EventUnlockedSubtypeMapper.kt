/*
 * Converts an unlocked-subtype event DTO into the domain EventUnlockedSubtype. The nested level
 * item goes through GameTreeLevelItemMapper, the game type goes through GameTypeMapper, and the
 * timestamp is copied unchanged.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.event.EventUnlockedSubtype

class EventUnlockedSubtypeMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.EventUnlockedSubtypeDTO, com.seldalin.funbelote.domain.model.event.EventUnlockedSubtype> {

    /**
     * The arguments are positional, so their order must match the EventUnlockedSubtype
     * constructor: level item, then type, then timestamp.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.EventUnlockedSubtypeDTO): com.seldalin.funbelote.domain.model.event.EventUnlockedSubtype =
        EventUnlockedSubtype(
            com.seldalin.funbelote.data.mapper.GameTreeLevelItemMapper().mapFromDTO(dto.unlockedSubType),
            com.seldalin.funbelote.data.mapper.GameTypeMapper().mapFromDTO(dto.type),
            dto.timestamp
        )

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.event.EventUnlockedSubtype): com.seldalin.funbelote.data.model.EventUnlockedSubtypeDTO {
        TODO("not implemented")
    }
}
