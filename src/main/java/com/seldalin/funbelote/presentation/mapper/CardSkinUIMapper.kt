/*
 * Translates card face skins between domain and UI enums by matching names in both directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.CardSkin
import com.seldalin.funbelote.presentation.model.CardSkinUI

class CardSkinUIMapper : MapperUI<CardSkin,CardSkinUI> {
    /**
     * With no else branch, a new domain skin must be mapped here before the code compiles.
     */
    override fun mapFromDomain(domain: CardSkin): CardSkinUI =
        when(domain){
            CardSkin.FUNBELOTE -> CardSkinUI.FUNBELOTE
            CardSkin.CLASSIC -> CardSkinUI.CLASSIC
            CardSkin.EASTER_2021 -> CardSkinUI.EASTER_2021
        }

    override fun mapToDomain(view: CardSkinUI): CardSkin =
        when(view){
            CardSkinUI.FUNBELOTE -> CardSkin.FUNBELOTE
            CardSkinUI.CLASSIC -> CardSkin.CLASSIC
            CardSkinUI.EASTER_2021 -> CardSkin.EASTER_2021
        }
}
