/*
 * Translates the four card suits between domain and UI enums, each going to its same-named
 * constant in both directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.CardSuit
import com.seldalin.funbelote.presentation.model.CardSuitUI

class CardSuitUIMapper : MapperUI<CardSuit,CardSuitUI> {
    /**
     * The when is exhaustive, so adding a suit to CardSuit stops this from compiling until the new
     * suit is mapped.
     */
    override fun mapFromDomain(domain: CardSuit): CardSuitUI =
        when(domain){
            CardSuit.SPADE -> CardSuitUI.SPADE
            CardSuit.HEART -> CardSuitUI.HEART
            CardSuit.DIAMOND -> CardSuitUI.DIAMOND
            CardSuit.CLUB -> CardSuitUI.CLUB
        }

    /**
     * This is the reverse of mapFromDomain, so a round trip keeps the same suit.
     */
    override fun mapToDomain(view: CardSuitUI): CardSuit =
        when(view){
            CardSuitUI.SPADE -> CardSuit.SPADE
            CardSuitUI.HEART -> CardSuit.HEART
            CardSuitUI.DIAMOND -> CardSuit.DIAMOND
            CardSuitUI.CLUB -> CardSuit.CLUB
        }
}
