/*
 * Copies every field of a GameTreeLevelItemDTO into the domain GameTreeLevelItem without
 * conversion. EventUnlockedSubtypeMapper also uses it for unlocked subtypes.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.GameTreeLevelItem

class GameTreeLevelItemMapper : com.seldalin.funbelote.data.mapper.Mapper<com.seldalin.funbelote.data.model.GameTreeLevelItemDTO, com.seldalin.funbelote.domain.model.GameTreeLevelItem> {

    /**
     * The eight arguments are positional. Several are likely the same type, such as the level
     * fields, so a reordering could compile while mixing up values.
     */
    override fun mapFromDTO(dto: com.seldalin.funbelote.data.model.GameTreeLevelItemDTO): com.seldalin.funbelote.domain.model.GameTreeLevelItem =
        GameTreeLevelItem(
            dto.bet,
            dto.displayText,
            dto.enabled,
            dto.gain,
            dto.level,
            dto.requiredLevel,
            dto.displayLevel,
            dto.nbDealToPlay
        )

    override fun mapToDTO(data: com.seldalin.funbelote.domain.model.GameTreeLevelItem): com.seldalin.funbelote.data.model.GameTreeLevelItemDTO {
        TODO("not implemented")
    }
}
