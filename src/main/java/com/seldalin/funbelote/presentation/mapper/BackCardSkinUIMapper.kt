/*
 * Translates card back skins between domain and UI enums, each constant going to its same-named
 * counterpart in both directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.BackCardSkin
import com.seldalin.funbelote.presentation.model.BackCardSkinUI

class BackCardSkinUIMapper : MapperUI<BackCardSkin,BackCardSkinUI> {
    /**
     * With no else branch, a skin added to the domain enum stops this from compiling until it is
     * mapped, instead of quietly getting a default.
     */
    override fun mapFromDomain(domain: BackCardSkin): BackCardSkinUI =
        when(domain){
            BackCardSkin.BLUE_CLASSIC -> BackCardSkinUI.BLUE_CLASSIC
            BackCardSkin.BLACK_CLASSIC -> BackCardSkinUI.BLACK_CLASSIC
            BackCardSkin.CHRISTMAS_2020 -> BackCardSkinUI.CHRISTMAS_2020
            BackCardSkin.EASTER_2021 -> BackCardSkinUI.EASTER_2021
        }

    /**
     * This is the reverse of mapFromDomain, so a round trip returns the same skin.
     */
    override fun mapToDomain(view: BackCardSkinUI): BackCardSkin =
        when(view){
            BackCardSkinUI.BLUE_CLASSIC -> BackCardSkin.BLUE_CLASSIC
            BackCardSkinUI.BLACK_CLASSIC -> BackCardSkin.BLACK_CLASSIC
            BackCardSkinUI.CHRISTMAS_2020 -> BackCardSkin.CHRISTMAS_2020
            BackCardSkinUI.EASTER_2021 -> BackCardSkin.EASTER_2021
        }
}
