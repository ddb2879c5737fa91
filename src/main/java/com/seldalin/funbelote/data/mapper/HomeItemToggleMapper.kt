/*
 * Maps the home tile toggle string to HomeItemToggle using exact, case-sensitive matching.
 */
package com.seldalin.funbelote.data.mapper

import com.seldalin.funbelote.domain.model.home.HomeItemToggle
import timber.log.Timber

class HomeItemToggleMapper : Mapper<String, HomeItemToggle> {
    /**
     * COINTREE, COINCHE and CONTREE are three separate values; any other string, such as "belote",
     * is logged and treated as ALL rather than throwing.
     */
    override fun mapFromDTO(dto: String) = when(dto) {
        "ALL" -> HomeItemToggle.ALL
        "COINTREE" -> HomeItemToggle.COINTREE
        "COINCHE" -> HomeItemToggle.COINCHE
        "CONTREE" -> HomeItemToggle.CONTREE
        "BELOTE" -> HomeItemToggle.BELOTE
        else -> {
            Timber.e("Can't map hom item toggle $dto")
            HomeItemToggle.ALL
        }
    }

    override fun mapToDTO(data: HomeItemToggle): String {
        TODO("not implemented")
    }

}
