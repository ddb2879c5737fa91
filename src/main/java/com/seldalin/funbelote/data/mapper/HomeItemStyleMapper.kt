/*
 * Maps the home tile style string to HomeItemStyle, logging an error and falling back to DEFAULT
 * for any string it does not recognise.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.home.HomeItemStyle
import timber.log.Timber

class HomeItemStyleMapper : Mapper<String, HomeItemStyle> {
    override fun mapFromDTO(dto: String): HomeItemStyle {
        // The string "BIG_DEFAULT" maps to DEFAULT_BIG, so "DEFAULT_BIG" itself lands in the
        // fallback; matching is case-sensitive, so "payable" also becomes DEFAULT.
        return when(dto) {
            "DEFAULT" -> HomeItemStyle.DEFAULT
            "DEFAULT_SIMPLE" -> HomeItemStyle.DEFAULT_SIMPLE
            "GRID_SUBITEMS" -> HomeItemStyle.GRID_SUBITEMS
            "PAYABLE" -> HomeItemStyle.PAYABLE
            "PAYABLE_AD" -> HomeItemStyle.PAYABLE_AD
            "BIG_DEFAULT" -> HomeItemStyle.DEFAULT_BIG
            else -> {
                Timber.e("Home style mapping error => $dto")
                HomeItemStyle.DEFAULT
            }
        }
    }

    override fun mapToDTO(data: HomeItemStyle): String {
        TODO("not implemented")
    }

}
