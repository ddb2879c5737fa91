/*
 * Copies xp, goal and level unchanged in both directions, so mapping to the UI and back yields
 * equal values. No field is checked or recomputed.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.event.PlayerXp
import com.seldalin.funbelote.presentation.model.PlayerXpUI

class PlayerXpUIMapper : MapperUI<PlayerXp, PlayerXpUI> {

    override fun mapFromDomain(domain: PlayerXp) =
        PlayerXpUI(
            xp = domain.xp,
            goal = domain.goal,
            level = domain.level
        )

    override fun mapToDomain(view: PlayerXpUI) =
        PlayerXp(
            xp = view.xp,
            goal = view.goal,
            level = view.level
        )
}
