/*
 * Builds the screen model for one home-screen group, copying its descriptive fields and handing
 * each item and the optional help notice to their own mappers.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.home.HomeGroup
import com.seldalin.funbelote.presentation.model.HomeGroupUI

class HomeGroupUIMapper : MapperUI<HomeGroup, HomeGroupUI> {
    override fun mapFromDomain(domain: HomeGroup): HomeGroupUI {
        // A null help stays null, and an empty item list gives an empty list.
        return HomeGroupUI(
            id = domain.id,
            title = domain.title,
            defaultPosition = domain.defaultPosition,
            type = domain.type,
            icon = domain.icon,
            items = domain.items.map { HomeItemUIMapper().mapFromDomain(it) },
            help = domain.help?.let { NotificationUIMapper().mapFromDomain(it) }
        )
    }

    override fun mapToDomain(view: HomeGroupUI): HomeGroup {
        TODO("not implemented")
    }
}
