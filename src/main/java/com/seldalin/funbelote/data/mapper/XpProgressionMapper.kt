/*
 * Builds the domain XpProgression from its DTO by converting the current and previous XP entries
 * one by one.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.XpProgressionDTO
import com.seldalin.funbelote.domain.model.event.XpProgression

class XpProgressionMapper : Mapper<XpProgressionDTO, XpProgression> {
    /**
     * A fresh PlayerXpMapper is created for each field, so current and previous XP go through
     * identical conversion rules.
     */
    override fun mapFromDTO(dto: XpProgressionDTO): XpProgression =
        XpProgression(
            currentXp = PlayerXpMapper().mapFromDTO(dto.currentXp),
            previousXp = PlayerXpMapper().mapFromDTO(dto.previousXp)
        )

    override fun mapToDTO(data: XpProgression): XpProgressionDTO =
        TODO("not implemented")
}
