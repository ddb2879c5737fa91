/*
 * Copies the home header's two toggle badges and the toggle-visibility flag into the screen model
 * field for field, with no conversion.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.home.HomeHeader
import com.seldalin.funbelote.presentation.model.HomeHeaderUI

class HomeHeaderUIMapper : MapperUI<HomeHeader, HomeHeaderUI> {
    override fun mapFromDomain(domain: HomeHeader): HomeHeaderUI {
        return HomeHeaderUI(
            beloteToggleBadge = domain.beloteToggleBadge,
            coincheToggleBadge = domain.coincheToggleBadge,
            showToggle = domain.showToggle,
        )
    }

    override fun mapToDomain(view: HomeHeaderUI): HomeHeader {
        TODO("not implemented")
    }
}
