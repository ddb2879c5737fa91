/*
 * Converts emote keys between the domain and presentation types one to one. A key mapped to the UI
 * and back returns as the same key.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.EmoteKey
import com.seldalin.funbelote.presentation.model.EmoteKeyUI

class EmoteKeyUIMapper : MapperUI<EmoteKey, EmoteKeyUI> {
    /**
     * Neither direction has an else branch, so each must list all seven keys. A key added on
     * either side fails compilation until it is mapped.
     */
    override fun mapFromDomain(domain: EmoteKey): EmoteKeyUI =
        when (domain) {
            EmoteKey.HELLO -> EmoteKeyUI.HELLO
            EmoteKey.WELL_DONE -> EmoteKeyUI.WELL_DONE
            EmoteKey.NICE -> EmoteKeyUI.NICE
            EmoteKey.SEE_YOU -> EmoteKeyUI.SEE_YOU
            EmoteKey.SORRY -> EmoteKeyUI.SORRY
            EmoteKey.ARGH -> EmoteKeyUI.ARGH
            EmoteKey.BRAVO -> EmoteKeyUI.BRAVO
        }

    /**
     * Branch order differs from mapFromDomain, with SORRY before SEE_YOU, but this has no effect
     * because each branch matches one exact value.
     */
    override fun mapToDomain(view: EmoteKeyUI): EmoteKey =
        when (view) {
            EmoteKeyUI.HELLO -> EmoteKey.HELLO
            EmoteKeyUI.WELL_DONE -> EmoteKey.WELL_DONE
            EmoteKeyUI.NICE -> EmoteKey.NICE
            EmoteKeyUI.SORRY -> EmoteKey.SORRY
            EmoteKeyUI.ARGH -> EmoteKey.ARGH
            EmoteKeyUI.SEE_YOU -> EmoteKey.SEE_YOU
            EmoteKeyUI.BRAVO -> EmoteKey.BRAVO
        }
}
