/*
 * Translates card skin names to CardSkin values and back, with exact, case-sensitive name
 * matching.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.CardSkin
import timber.log.Timber

class CardSkinMapper : Mapper<String, CardSkin> {
    override fun mapFromDTO(dto: String): CardSkin {
        return when (dto) {
            "classic" -> CardSkin.CLASSIC
            "funbelote" -> CardSkin.FUNBELOTE
            "easter-2021" -> CardSkin.EASTER_2021
            else -> {
                // An unrecognised name is logged and falls back to CLASSIC instead of throwing, so
                // mapFromDTO never fails.
                Timber.e("Impossible to map card skin => $dto")
                CardSkin.CLASSIC
            }
        }

    }

    /**
     * Mapping back after a fallback yields classic, so the unrecognised name is lost.
     */
    override fun mapToDTO(data: CardSkin): String {
        return when (data) {
            CardSkin.CLASSIC -> "classic"
            CardSkin.FUNBELOTE -> "funbelote"
            CardSkin.EASTER_2021 -> "easter-2021"
        }
    }
}
