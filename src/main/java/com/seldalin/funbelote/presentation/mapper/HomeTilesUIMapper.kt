/*
 * Assembles the whole home-screen tile layout for display. The column and lottie values are
 * copied, while the header and every group go through their own mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.home.HomeTiles
import com.seldalin.funbelote.presentation.model.HomeTilesUI

class HomeTilesUIMapper : MapperUI<HomeTiles, HomeTilesUI> {
    override fun mapFromDomain(domain: HomeTiles): HomeTilesUI {
        return HomeTilesUI(
            column = domain.column,
            header = HomeHeaderUIMapper().mapFromDomain(domain.header),
            groups = domain.groups.map { HomeGroupUIMapper().mapFromDomain(it) },
            lottie = domain.lottie,
        )
    }

    override fun mapToDomain(view: HomeTilesUI): HomeTiles {
        TODO("not implemented")
    }
}
