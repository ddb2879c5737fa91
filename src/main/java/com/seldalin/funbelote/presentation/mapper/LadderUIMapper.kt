/*
 * Builds the ladder entry shown on screen from its domain form, converting the client player
 * through the player mapper and keeping that entry's score and rank.
 */
package com.seldalin.funbelote.presentation.mapper

import com.seldalin.funbelote.domain.model.Ladder
import com.seldalin.funbelote.presentation.model.LadderUI

class LadderUIMapper : MapperUI<Ladder, LadderUI> {
    override fun mapFromDomain(domain: Ladder): LadderUI {
        // score and rank pass through unchanged.
        return LadderUI(
            clientPlayer = PlayerUIMapper().mapFromDomain(domain.clientPlayer),
            score = domain.score,
            rank = domain.rank
        )
    }

    override fun mapToDomain(view: LadderUI): Ladder {
        TODO("not implemented")
    }
}
