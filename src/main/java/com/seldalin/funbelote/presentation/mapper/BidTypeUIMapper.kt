/*
 * Translates the six bid types between domain and UI enums by name, in both directions.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.BidType
import com.seldalin.funbelote.presentation.model.BidTypeUI

class BidTypeUIMapper : MapperUI<BidType,BidTypeUI> {
    /**
     * Each branch names one constant, and because there is no else branch, a value added to
     * BidType must be mapped here before the code compiles.
     */
    override fun mapFromDomain(domain: BidType): BidTypeUI = when (domain) {
        BidType.BELOTE -> BidTypeUI.BELOTE
        BidType.REBELOTE -> BidTypeUI.REBELOTE
        BidType.CARRE -> BidTypeUI.CARRE
        BidType.CENT -> BidTypeUI.CENT
        BidType.CINQUANTE -> BidTypeUI.CINQUANTE
        BidType.TIERCE -> BidTypeUI.TIERCE
    }

    /**
     * In the reverse direction, a BidTypeUI constant with no branch here likewise fails to
     * compile.
     */
    override fun mapToDomain(view: BidTypeUI): BidType =
        when (view) {
            BidTypeUI.BELOTE -> BidType.BELOTE
            BidTypeUI.REBELOTE -> BidType.REBELOTE
            BidTypeUI.CARRE -> BidType.CARRE
            BidTypeUI.CENT -> BidType.CENT
            BidTypeUI.CINQUANTE -> BidType.CINQUANTE
            BidTypeUI.TIERCE -> BidType.TIERCE
        }
}
