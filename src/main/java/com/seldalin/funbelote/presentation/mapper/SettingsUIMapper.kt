/*
 * Maps domain Settings to SettingsUI. It passes the flags through, converts both card skins with
 * their own mappers and scales the trick collection delay.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Settings
import com.seldalin.funbelote.presentation.model.SettingsUI

class SettingsUIMapper : MapperUI<Settings, SettingsUI> {

    /**
     * trickCollectionDelay is multiplied by 1000 and then converted to Long, so 2 becomes 2000L,
     * and any fraction left after scaling is dropped by toLong.
     */
    override fun mapFromDomain(domain: Settings) = SettingsUI(
        domain.displayCardsValues,
        domain.music,
        domain.sounds,
        domain.newsletter,
        CardSkinUIMapper().mapFromDomain(domain.cardSkin),
        BackCardSkinUIMapper().mapFromDomain(domain.backCardSkin),
        domain.offer,
        domain.autoPlaySingleton,
        domain.animationSpeed,
        (domain.trickCollectionDelay * 1000).toLong()
    )

    override fun mapToDomain(view: SettingsUI): Settings {
        TODO("not implemented")
    }

}
