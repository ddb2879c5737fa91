/*
 * Builds CardSettings by mapping each front skin name through CardSkinMapper and each back skin
 * through BackCardSkinMapper, keeping list order.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.CardSettingsDTO
import com.seldalin.funbelote.domain.model.CardSettings

class CardSettingsMapper : Mapper<CardSettingsDTO, CardSettings> {
    override fun mapFromDTO(dto: CardSettingsDTO): CardSettings {
        // Unknown front skin names do not fail; they become CLASSIC, so the list keeps the DTO's
        // length.
        val cardSkins = dto.cardSkin.map { CardSkinMapper().mapFromDTO(it) }
        val cardBackSkins = dto.cardBackSkin.map { BackCardSkinMapper().mapFromDTO(it) }

        return CardSettings(cardSkins, cardBackSkins)
    }

    override fun mapToDTO(data: CardSettings): CardSettingsDTO {
        TODO("not implemented")
    }

}
