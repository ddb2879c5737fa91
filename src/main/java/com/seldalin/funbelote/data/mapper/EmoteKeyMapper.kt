/*
 * Translates emote keys between their camelCase string names and EmoteKey constants, in both
 * directions.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.event.EmoteKey

class EmoteKeyMapper: Mapper<String, EmoteKey> {

    override fun mapFromDTO(dto: String): EmoteKey {
        // Matching is exact and case-sensitive, so "Hello" or any unknown name falls back to ARGH
        // instead of failing, and the caller always gets a key.
        return when(dto) {
            "seeYou" -> EmoteKey.SEE_YOU
            "wellDone" -> EmoteKey.WELL_DONE
            "argh" -> EmoteKey.ARGH
            "nice" -> EmoteKey.NICE
            "bravo" -> EmoteKey.BRAVO
            "hello" -> EmoteKey.HELLO
            "sorry" -> EmoteKey.SORRY
            else -> EmoteKey.ARGH
        }
    }

    override fun mapToDTO(data: EmoteKey): String {
        // The when covers every EmoteKey constant, so a new constant needs a branch here. Keep
        // these strings identical to the ones in mapFromDTO so that a round trip returns the same
        // key.
        return when(data) {
            EmoteKey.HELLO -> "hello"
            EmoteKey.WELL_DONE -> "wellDone"
            EmoteKey.NICE -> "nice"
            EmoteKey.SEE_YOU -> "seeYou"
            EmoteKey.SORRY -> "sorry"
            EmoteKey.ARGH -> "argh"
            EmoteKey.BRAVO -> "bravo"
        }
    }

}
