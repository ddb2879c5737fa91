/*
 * Translates auction types between domain and UI enums one constant at a time, covering the four
 * suits, all-trump, no-trump, pass, coinche and surcoinche.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.AuctionType
import com.seldalin.funbelote.presentation.model.AuctionTypeUI

class AuctionTypeUIMapper : MapperUI<AuctionType,AuctionTypeUI> {
    /**
     * The when has no else branch, so a constant added to AuctionType makes this fail to compile
     * until it is mapped here.
     */
    override fun mapFromDomain(domain: AuctionType): AuctionTypeUI =
        when(domain){
            AuctionType.SPADE -> AuctionTypeUI.SPADE
            AuctionType.HEART -> AuctionTypeUI.HEART
            AuctionType.DIAMOND -> AuctionTypeUI.DIAMOND
            AuctionType.CLUB -> AuctionTypeUI.CLUB
            AuctionType.ALL_TRUMP -> AuctionTypeUI.ALL_TRUMP
            AuctionType.NO_TRUMP -> AuctionTypeUI.NO_TRUMP
            AuctionType.PASS -> AuctionTypeUI.PASS
            AuctionType.COINCHE -> AuctionTypeUI.COINCHE
            AuctionType.SURCOINCHE -> AuctionTypeUI.SURCOINCHE
        }

    /**
     * Each UI constant maps back to its same-named domain constant, so a round trip returns the
     * original value.
     */
    override fun mapToDomain(view: AuctionTypeUI): AuctionType =
        when(view){
            AuctionTypeUI.SPADE -> AuctionType.SPADE
            AuctionTypeUI.HEART -> AuctionType.HEART
            AuctionTypeUI.DIAMOND -> AuctionType.DIAMOND
            AuctionTypeUI.CLUB -> AuctionType.CLUB
            AuctionTypeUI.ALL_TRUMP -> AuctionType.ALL_TRUMP
            AuctionTypeUI.NO_TRUMP -> AuctionType.NO_TRUMP
            AuctionTypeUI.PASS -> AuctionType.PASS
            AuctionTypeUI.COINCHE -> AuctionType.COINCHE
            AuctionTypeUI.SURCOINCHE ->AuctionType.SURCOINCHE
        }
}
