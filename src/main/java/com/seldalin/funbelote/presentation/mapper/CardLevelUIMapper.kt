/*
 * Translates the eight card ranks between domain and UI enums, each going to its same-named
 * constant in both directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.CardLevel
import com.seldalin.funbelote.presentation.model.CardLevelUI

class CardLevelUIMapper : MapperUI<CardLevel,CardLevelUI> {
    /**
     * Branch order does not change the result, because each rank matches only its own branch and
     * maps to the UI constant with the same name.
     */
    override fun mapFromDomain(domain: CardLevel): CardLevelUI =
        when(domain){
            CardLevel.SEVEN -> CardLevelUI.SEVEN
            CardLevel.HEIGHT -> CardLevelUI.HEIGHT
            CardLevel.QUEEN -> CardLevelUI.QUEEN
            CardLevel.KING -> CardLevelUI.KING
            CardLevel.TEN -> CardLevelUI.TEN
            CardLevel.ACE -> CardLevelUI.ACE
            CardLevel.NINE -> CardLevelUI.NINE
            CardLevel.JACK -> CardLevelUI.JACK
        }

    /**
     * With no else branch, a rank added to CardLevelUI fails to compile here until it is mapped to
     * a domain constant.
     */
    override fun mapToDomain(view: CardLevelUI): CardLevel =
        when(view){
            CardLevelUI.SEVEN -> CardLevel.SEVEN
            CardLevelUI.HEIGHT -> CardLevel.HEIGHT
            CardLevelUI.QUEEN -> CardLevel.QUEEN
            CardLevelUI.KING -> CardLevel.KING
            CardLevelUI.TEN -> CardLevel.TEN
            CardLevelUI.ACE -> CardLevel.ACE
            CardLevelUI.NINE -> CardLevel.NINE
            CardLevelUI.JACK -> CardLevel.JACK
        }
}
