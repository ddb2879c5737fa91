/*
 * Builds the card settings model by mapping every available face skin and back skin to its UI
 * enum. Each entry is flagged as selected when it equals the enabled choice passed in.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.CardSettings
import com.seldalin.funbelote.presentation.model.BackCardSettingUI
import com.seldalin.funbelote.presentation.model.BackCardSkinUI
import com.seldalin.funbelote.presentation.model.CardSettingUI
import com.seldalin.funbelote.presentation.model.CardSettingsUI
import com.seldalin.funbelote.presentation.model.CardSkinUI

class CardSettingsUIMapper {
    /**
     * Selection is decided by equality, so if the enabled skin is missing from a domain list, no
     * entry there is selected. A repeated skin would be flagged each time it appears.
     */
    fun mapFromDomain(domain: CardSettings,skinEnable:CardSkinUI,backSkinEnable:BackCardSkinUI): CardSettingsUI =
        CardSettingsUI(
            domain.cardSkins.map {
                with(CardSkinUIMapper().mapFromDomain(it)){  CardSettingUI(this,this == skinEnable) }
            },
            domain.cardBackSkins.map {
                with(BackCardSkinUIMapper().mapFromDomain(it)){  BackCardSettingUI(this,this == backSkinEnable) }
            }
        )
}
