/*
 * Turns one home-screen item into its screen model. Most fields pass through, the action opener
 * goes through its own mapper, and the title gets its first letter capitalised.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.home.HomeItem
import com.seldalin.funbelote.presentation.model.HomeItemUI
import java.util.Locale

class HomeItemUIMapper : MapperUI<HomeItem, HomeItemUI> {
    override fun mapFromDomain(domain: HomeItem): HomeItemUI {
        return HomeItemUI(
            id = domain.id,
            style = domain.style,
            size = domain.size,
            lottie = domain.lottie,
            iconUrl = domain.iconUrl,
            backgroundImage = domain.backgroundImage,
            badge = domain.badge,
            title = domain.title?.let {
                // Only the first character changes, using the default locale: "belote" becomes
                // "Belote", "9 tables" stays as it is, and empty or null titles pass through.
                if (it.isNotEmpty()) {
                    (if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it[0].toString()) +
                        it.substring(1)
                } else it
            },
            actionOpener = ActionOpenerUIMapper().mapFromDomain(domain.actionOpener),
            enable = domain.enable,
            colors = domain.colors,
            toggle = domain.toggle,
            data = domain.data,
        )
    }

    override fun mapToDomain(view: HomeItemUI): HomeItem {
        TODO("not implemented")
    }
}
