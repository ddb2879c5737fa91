/*
 * Converts user settings both ways between the DTO and the domain Settings. Most fields copy
 * straight across, the card skins pass through their own mappers, and two fields change names
 * between layers.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.data.model.SettingsDTO
import com.seldalin.funbelote.domain.model.Settings

class SettingsMapper : Mapper<SettingsDTO, Settings> {
    override fun mapFromDTO(dto: SettingsDTO): Settings = Settings(
        displayCardsValues = dto.displayCardsValues,
        music = dto.music,
        sounds = dto.sounds,
        newsletter = dto.newsletter,
        cardSkin = CardSkinMapper().mapFromDTO(dto.cardSkin),
        backCardSkin = BackCardSkinMapper().mapFromDTO(dto.backCardSkin),
        offer = dto.promos,
        autoPlaySingleton = dto.cardSingleton,
        animationSpeed = dto.animationSpeed,
        trickCollectionDelay = dto.trickCollectionDelay
    )

    override fun mapToDTO(data: Settings): SettingsDTO = SettingsDTO(
        displayCardsValues = data.displayCardsValues,
        music = data.music,
        sounds = data.sounds,
        newsletter = data.newsletter,
        cardSkin = CardSkinMapper().mapToDTO(data.cardSkin),
        backCardSkin = BackCardSkinMapper().mapToDTO(data.backCardSkin),
        promos = data.offer,
        cardSingleton = data.autoPlaySingleton,
        animationSpeed = data.animationSpeed,
        trickCollectionDelay = data.trickCollectionDelay
    )
}
