/*
 * Maps back-card skin identifiers to BackCardSkin and back.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.BackCardSkin
import timber.log.Timber

class BackCardSkinMapper : Mapper<String, BackCardSkin> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun mapFromDTO(dto: String): BackCardSkin {
        return when (dto) {
            "default-blue" -> BackCardSkin.BLUE_CLASSIC
            "default-black" -> BackCardSkin.BLACK_CLASSIC
            "christmas-2020" -> BackCardSkin.CHRISTMAS_2020
            "easter-2021" -> BackCardSkin.EASTER_2021
            else -> {
                // Unknown identifiers are logged and fall back to BLUE_CLASSIC, so reading never
                // throws. mapToDTO then writes "default-blue", not the original string.
                Timber.e("Impossible to map back card skin => $dto")
                BackCardSkin.BLUE_CLASSIC
            }
        }
    }

    override fun mapToDTO(data: BackCardSkin): String {
        // Covers every BackCardSkin, and mapFromDTO reads each identifier written here back to the
        // same skin.
        return when (data) {
            BackCardSkin.BLUE_CLASSIC -> "default-blue"
            BackCardSkin.BLACK_CLASSIC -> "default-black"
            BackCardSkin.CHRISTMAS_2020 -> "christmas-2020"
            BackCardSkin.EASTER_2021 -> "easter-2021"
        }
    }
}
